/*
 * Models a paged response of maintenance work orders and turns each order's status string into
 * display values for a list row. Data carries the orders and pagination. Each WorkOrder maps
 * workOrderStatus to a label, a result title, a circle drawable and a text color, and formats a
 * result time from either lastProcessUpdate or updatedAt. Only completeResult, isResultExpand,
 * hasEvaluated and evaluatedType are var, so they can change after parsing while the rest stay
 * fixed. Status strings are matched exactly, so an unknown or null status gives an empty string or
 * 0.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil

/**
 * Both data and its lists are nullable, so a response without a body or without orders reaches the
 * caller as null, not as an empty list.
 */
data class MaintenanceListResponse(val data: Data?) : DefaultEntity() {

    data class Data(
        val workOrders: ArrayList<WorkOrder>?,
        val pagination: Pagination?
    )

    /**
     * Each status mapper below checks workOrderStatus with its own when over fixed strings, so a
     * new status falls to the else branch of each mapper that lacks an entry for it.
     */
    data class WorkOrder(
        val projectId: String?,
        val spaceId: String?,
        val spaceCode: String?,
        val spaceName: String?,
        val workOrderId: String?,
        val workOrderNumber: String?,
        val description: String?,
        val imagePaths: ArrayList<String>?,
        val workOrderStatus: String?,

        val createdBy: String?,
        val createdByDisplayName: String?,
        val createdAt: String?,
        val updatedAt: String?,


        var completeResult: GetProcessResultResponse.Data?,
        var isResultExpand: Boolean,

        var hasEvaluated: Boolean,
        var evaluatedType: String?,

        val submittedAt: String?,

        val scenario: ListScenarioResponse.Scenario?,

        val lastProcessUpdate: ProcessUpdate?


    ) {

        // Prefers the time of the last process update, falls back to the order's update time
        fun getResultDate(): String? {
            // TextUtils.isEmpty treats null and "" the same, so an update whose at is "" also
            // falls back, for example at = "" formats updatedAt instead.
            if (!TextUtils.isEmpty(
                    lastProcessUpdate?.at
                )
            ) {
                // Both branches use the same Strike4DateTime pattern, so only the source of the
                // time differs between them.
                return SteyDateUtil.formatInstant(
                    lastProcessUpdate?.at,
                    DateFormatEnum.Strike4DateTime
                )
            } else {
                return SteyDateUtil.formatInstant(
                    updatedAt,
                    DateFormatEnum.Strike4DateTime
                )
            }
        }

        /**
         * "pending" and any status not listed, including "to_submit" and null, get an empty title,
         * and a null context gives "" as well, so the result is never null.
         */
        fun getResultTitle(cxt: Context?): String {
            return when (workOrderStatus) {
                "pending" -> {
                    ""
                }

                "processing" -> {
                    cxt?.getString(R.string.WorkOrder_ProgressUpdateLabel) ?: ""
                }

                "completed" -> {
                    cxt?.getString(R.string.WorkOrder_ProcessResultLabel) ?: ""
                }

                "cancelled" -> {
                    cxt?.getString(R.string.WorkOrder_CanceledTimeLabel) ?: ""
                }

                "closed" -> {
                    cxt?.getString(R.string.WorkOrder_ClosedReasonLabel) ?: ""
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Returns a drawable resource id, with "to_submit" and "processing" sharing circle_6d and
         * the three end states sharing circle_a0; 0 for any other status is not a real resource
         * id.
         */
        fun getStatusCircleDrawable(): Int {
            return when (workOrderStatus) {

                "to_submit" -> R.drawable.circle_6d
                "pending" -> R.drawable.circle_ffc
                "processing" -> R.drawable.circle_6d
                "completed" -> R.drawable.circle_a0
                "closed" -> R.drawable.circle_a0
                "cancelled" -> R.drawable.circle_a0

                else -> 0
            }
        }

        /**
         * A null context or an unlisted status yields "", so the label can be set directly on a
         * view.
         */
        fun getStatusString(cxt: Context?): String {

            return when (workOrderStatus) {

                "to_submit" -> {
                    cxt?.getString(R.string.WorkOrder_Status_ToSubmitLabel) ?: ""
                }

                "pending" -> {
                    cxt?.getString(R.string.WorkOrder_Status_PendingLabel) ?: ""
                }

                "processing" -> {
                    cxt?.getString(R.string.WorkOrder_Status_ProcessingLabel) ?: ""
                }

                "completed" -> {
                    cxt?.getString(R.string.WorkOrder_Status_CompletedLabel) ?: ""
                }

                "closed" -> {
                    cxt?.getString(R.string.WorkOrder_Status_ClosedLabel) ?: ""
                }

                "cancelled" -> {
                    cxt?.getString(R.string.WorkOrder_Status_CanceledLabel) ?: ""
                }

                else -> ""
            }
        }

        /**
         * Returns a resolved color int rather than a resource id; a null context or unlisted
         * status yields 0, which as a color is fully transparent.
         */
        fun getStatusTextColor(cxt: Context?): Int {

            return when (workOrderStatus) {
                "to_submit" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_6d)
                    } ?: 0
                }

                "pending" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_fc7)
                    } ?: 0
                }

                "processing" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_6d)
                    } ?: 0
                }

                "completed" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_a0)
                    } ?: 0
                }

                "closed" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_a0)
                    } ?: 0
                }

                "cancelled" -> {
                    cxt?.let {
                        ContextCompat.getColor(it, R.color.color_a0)
                    } ?: 0
                }

                else -> 0
            }

        }

    }

    /**
     * Only at is read in this file, by getResultDate, where a null or empty value makes it use the
     * order's updatedAt.
     */
    data class ProcessUpdate(
        val description: String?,
        val at: String?,
        val images: ArrayList<String>?
    )

}
