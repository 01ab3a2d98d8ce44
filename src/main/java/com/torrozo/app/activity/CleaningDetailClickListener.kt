/*
 * Routes clicks on the cleaning detail screen to a handler chosen by the action code given at
 * construction. Code 0 closes the screen. Codes 1 and 2 move the activity's currentIndex back or
 * forward through roomInfo's task list and reload. Code 3 opens a cancel popup, 4 opens a calendar
 * popup tagged "update_task", and any other code opens an edit-task popup. The listener keeps no
 * state of its own: it reads and writes fields of the CleaningDetailActivity it was built with,
 * and each popup gets the projectId intent extra and the current taskId.
 */
package com.torrozo.app.activity

import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.HskpCalendarPop
import com.torrozo.app.widget.HskpCancelTipPop
import com.torrozo.app.widget.HskpEditTaskPop
import java.util.ArrayList

/** Click handler for the cleaning detail screen; [action] selects which control was clicked. */
class CleaningDetailClickListener(private val activity: CleaningDetailActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Step back to the previous task
                val detail = activity
                val index = detail.currentIndex
                detail.currentIndex = index - 1
                // taskId is set from the task at the new index before loadRoomInfo and
                // updateArrows run, so both see the new position; for example, index 2 becomes 1
                // and taskId becomes tasks[1].taskId.
                detail.taskId = detail.roomInfo?.tasks?.get(detail.currentIndex)?.taskId
                detail.loadRoomInfo()
                detail.updateArrows()
            }

            2 -> {
                // Step forward to the next task
                val detail = activity
                val index = detail.currentIndex
                detail.currentIndex = index + 1
                // The order is the same as for the step back: index 1 becomes 2, taskId becomes
                // tasks[2].taskId, and only then do the reload and the arrow update run.
                detail.taskId = detail.roomInfo?.tasks?.get(detail.currentIndex)?.taskId
                detail.loadRoomInfo()
                detail.updateArrows()
            }

            3 -> {
                val info = PopupInfo()
                info.w = 1
                val popup: BasePopupView = HskpCancelTipPop(
                    activity,
                    activity.intent.getStringExtra("projectId"),
                    activity.taskId
                )
                popup.popupInfo = info
                popup.show()
            }

            4 -> {
                val info = PopupInfo()
                info.w = 1
                val detail = activity
                // Besides cleanDate, startOn, endOn and systemDate, the calendar gets two lists of
                // Long values made by SteyDateUtil.formatStringToLong: every unavailable day, and
                // the dates of tasks whose status is exactly "upcoming". A null roomInfo or list
                // passes null instead.
                val popup: BasePopupView = HskpCalendarPop(
                    detail,
                    "update_task",
                    detail.taskDetail?.cleanDate,
                    detail.intent.getStringExtra("projectId"),
                    detail.taskId,
                    detail.roomInfo?.startOn,
                    detail.roomInfo?.endOn,
                    detail.roomInfo?.systemDate,
                    activity.roomInfo?.unavailableDays?.map { str ->
                        SteyDateUtil.formatStringToLong(str)
                    } as ArrayList<Long>?,
                    activity.roomInfo?.tasks?.filter { task -> task.status == "upcoming" }
                        ?.map { task -> SteyDateUtil.formatStringToLong(task.date) } as ArrayList<Long>?
                )
                popup.popupInfo = info
                popup.show()
            }

            else -> {
                val info = PopupInfo()
                info.w = 1
                // Action codes other than 0 to 4 land here; the edit popup also receives
                // hasUpcomingTasks and the task's cleaningItems, which is null while taskDetail is
                // null.
                val popup: BasePopupView = HskpEditTaskPop(
                    activity,
                    activity.intent.getStringExtra("projectId"),
                    activity.taskId,
                    activity.hasUpcomingTasks,
                    activity.taskDetail?.cleaningItems
                )
                popup.popupInfo = info
                popup.show()
            }
        }
    }
}
