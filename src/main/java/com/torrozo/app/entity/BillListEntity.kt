/*
 * Models a bill list response as a DefaultEntity whose Data wraps the bills. Each Bill turns its
 * raw fields into display text through SteyDateUtil and string resources. The text is either a
 * due-time label or a dotted date, or a date range taken from its Content.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import com.torrozo.app.R
import com.torrozo.app.utils.SteyDateUtil
import java.util.Date

data class BillListEntity(val data: Data) : DefaultEntity() {
    data class Data(val bills: ArrayList<Bill>)

    data class Bill(
        val projectId: String,
        val apartmentBillId: String,
        val apartmentBillType: String,
        val content: Content,
        val isClosed: Boolean,
        val dueOn: String?
    ) {
        data class Content(
            val _type: String,
            val startOn: String?,
            val endOn: String?,
            val date: String?
        )

        /**
         * A closed bill gets an empty label. Otherwise the label depends on the time type
         * SteyDateUtil derives from dueOn: "today" shows the hours and minutes left in today,
         * "due_in_days" shows a day count, and "overdue" shows a fixed label.
         */
        fun getTimeTip(context: Context): String {
            val timeType = SteyDateUtil.getTimeTypeByDueOn(dueOn)
            if (isClosed) {
                return ""
            }
            when (timeType) {
                "today"
                -> return String.format(
                    context.getString(R.string.Invoice_DueInMinLabel),
                    SteyDateUtil.getRemainHourMinOfToday()
                )
                "due_in_days" -> {
                    val nowDate = Date()
                    // dueOn is parsed to epoch milliseconds so that getGapCount can count the days
                    // between now and the due date.
                    val dueInDate = Date(SteyDateUtil.formatStringToLong(dueOn))
                    val remainDates = SteyDateUtil.getGapCount(nowDate, dueInDate)
                    return String.format(context.getString(R.string.Invoice_DueInDaysLabel), remainDates)
                }
                "overdue" -> return context.getString(R.string.Invoice_OverdueLabel)
            }
            /**
             * Any other time type string gives an empty label.
             */
            return ""
        }

        val dateString: String
            get() {
                // A single date wins over the start-end range
                if (!TextUtils.isEmpty(content.date)) {
                    return SteyDateUtil.formatToPoint(content.date)
                }
                // If date is null or empty, the formatted start and end are joined with a hyphen.
                return SteyDateUtil.formatToPoint(content.startOn) + "-" + SteyDateUtil.formatToPoint(content.endOn)
            }
    }
}
