/*
 * Wraps one row of a multi-type list as a calendar card, a rerent entry or a total row, chosen by
 * which bean is set, and checks the rerent's start and end dates against today or the system date.
 */
package com.torrozo.app.entity

import android.text.TextUtils
import com.torrozo.app.utils.SteyDateUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Date

/**
 * @Description : rerent引导卡和(出租)列表数据
 */
data class MyRerentViewBean(
    val calendarBean: ListRerentResponse.CalendarBean?,
    val rerentBean: ListRerentResponse.RerentBean?,
    val totalSuccessfulRerentDaysCount: Int?,
    val status:String?,
    val systemDate:String?
) : MultiItemEntity {

    companion object{
         const val TOP = 1
         const val TOTAL = 2
         const val ITEM = 3
    }

    override fun getItemType(): Int
        {
            // If both are set, calendarBean wins; if neither is set, the row is TOTAL.
            return when {
                calendarBean != null -> TOP
                rerentBean != null -> ITEM
                else -> TOTAL
            }
        }

    fun isEndTodayOrBefore(): Boolean {
        return if (rerentBean != null) {
            SteyDateUtil.isTodayOrBefore(SteyDateUtil.dateToLong(rerentBean.endOn, DateFormatEnum.StrikeDate))
        } else {
            false
        }
    }

    fun isStartDayToday(): Boolean {
        return rerentBean?.let { SteyDateUtil.isSameDate(Date(), SteyDateUtil.formatToDate(it.startOn)) } ?: false

    }

    fun isStartToday(): Boolean {
        return if (rerentBean != null) {
            val startDate = rerentBean.startOn
            // Uses the device clock when systemDate is null or empty, while isStartDayToday always
            // uses the device date.
            val end = if (TextUtils.isEmpty(systemDate)) Date() else SteyDateUtil.formatToDate(systemDate!!)
            SteyDateUtil.isSameDate(end, SteyDateUtil.formatToDate(startDate))
        }else{
            false
        }
    }
}
