/*
 * Models the housekeeping task detail response and turns its raw status and task-type strings into
 * display labels, icons and flags. Data decides what to show by comparing its status and cleanDate
 * with a date string the caller passes in. Whether editing is allowed also depends on the
 * reservation held in SessionState. TaskWorkItem maps the same six type keys to label strings and
 * to selected and unselected mipmap icons.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import com.torrozo.app.R
import com.torrozo.app.SessionState

data class HskpTaskDetailResponse (
        val data: Data?
)  : DefaultEntity(){
    data class Data(
            val cleanDate : String?,
            val status : String?,
            val cleaningItems : ArrayList<TaskWorkItem>?
    ){

        /**
         * Returns null for any status other than upcoming or completed, and when context is null.
         * The dates are compared as plain strings, so a task whose cleanDate equals systemDate
         * gets the today label whatever its status. Two null dates also count as equal and give
         * the today label.
         */
        fun getTitleString(context : Context?, systemDate : String?) : String? {

            return when(status){
                "upcoming"->
                    if(systemDate == cleanDate) context?.getString(R.string.HSKP_TodayLabel)
                    else context?.getString(R.string.HSKP_UpcomingLabel)
                "completed"->
                    if(systemDate == cleanDate) context?.getString(R.string.HSKP_TodayLabel)
                    else context?.getString(R.string.HSKP_CompletedLabel)
                else -> null

            }
        }

        /**
         * True only when status is upcoming and cleanDate differs from systemDate, so an upcoming
         * task dated today is not treated as upcoming.
         */
        fun isUpcoming(context : Context?, systemDate: String?) : Boolean{
            return when(status){
                "upcoming" -> systemDate != cleanDate
                "completed"-> false
                else -> false
            }
        }
        /**
         * Ignores the date and depends on status plus the shared session reservation; a null
         * reservation yields false.
         */
        fun isShowEditAndCancel(context : Context?, systemDate: String?): Boolean{

            return when(status){
                // Only the primary occupant of the current reservation may edit or cancel
                "upcoming" -> SessionState.currentReservation?.isPrimaryOccupant == true
                "completed"-> false
                else -> false
            }
        }
    }

    data class TaskWorkItem(
        val taskWorkItem: String?,
        val isSelected: Boolean?,
        val isCustomizable: Boolean?
    ) {

        /**
         * Null, empty and unknown keys all return an empty string, so callers cannot tell a
         * missing type from an unrecognised one.
         */
        fun getNameByType(ctx: Context, type: String?) : String {
            if (TextUtils.isEmpty(type)) {
                return ""
            }
            return when (type) {
                "bed_linings" -> ctx.getString(R.string.HSKP_TaskType_BeddingLabel)
                "dust" -> ctx.getString(R.string.HSKP_TaskType_DustLabel)
                "bin" -> ctx.getString(R.string.HSKP_TaskType_TrashLabel)
                "floor" ->ctx.getString(R.string.HSKP_TaskType_FloorLabel)
                "towel" ->ctx.getString(R.string.HSKP_TaskType_TowelLabel)
                "bathroom" ->ctx.getString(R.string.HSKP_TaskType_BathLabel)
                else -> ""
            }
        }

        /**
         * Returns 0 in place of a resource id when the key is missing or unknown, so callers must
         * treat 0 as no icon.
         */
        fun getIconByType(type: String?): Int {
            if (TextUtils.isEmpty(type)) {
                return 0
            }
            return when (type) {
                "bed_linings" -> R.mipmap.icon_hskp_task_bedding
                "dust" -> R.mipmap.icon_hskp_task_dust
                "bin" -> R.mipmap.icon_hskp_task_trash
                "floor" ->R.mipmap.icon_hskp_task_floor
                "towel" ->R.mipmap.icon_hskp_task_towel
                "bathroom" ->R.mipmap.icon_hskp_task_bath
                else -> 0
            }
        }

        /**
         * Covers the same six keys as getIconByType and getNameByType, so a new task type must be
         * added to all three.
         */
        fun getUnselectIconByType(type: String?): Int {
            if (TextUtils.isEmpty(type)) {
                return 0
            }
            return when (type) {
                "bed_linings" -> R.mipmap.icon_hskp_task_bedding_unselect
                "dust" -> R.mipmap.icon_hskp_task_dust_unselect
                "bin" -> R.mipmap.icon_hskp_task_trash_unselect
                "floor" ->R.mipmap.icon_hskp_task_floor_unselect
                "towel" ->R.mipmap.icon_hskp_task_towel_unselect
                "bathroom" ->R.mipmap.icon_hskp_task_bath_unselect

                else -> 0
            }
        }
    }
}
