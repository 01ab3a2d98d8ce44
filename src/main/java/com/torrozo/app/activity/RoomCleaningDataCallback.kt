/*
 * Handles one network result in one of two ways, chosen by mode. Mode 0 stores the reservation
 * list on MyRoomCleaningActivity. Any other mode fills the room-cleaning screen from an
 * HskpRoomInfoResponse. In that branch it turns task statuses into date lists, sets the credit and
 * room details, and works out month indices from startOn, endOn and the system date. It then wires
 * those indices and one shared IntRef into a snap helper, the date picker controller and two click
 * listeners. The scroll and the header update run last.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View
import callback.DataCallback
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.HskpRoomInfoResponse
import com.torrozo.app.entity.ReservationEntity
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.CalendarCleaningView.SimpleMonthAdapter
import kotlin.jvm.internal.Ref
import java.util.Calendar

class RoomCleaningDataCallback(
    private val activity: MyRoomCleaningActivity,
    private val mode: Int // 0:预订列表, 其他:房间清洁信息
) : DataCallback<Any> {
    override fun onData(data: Any?) {
        when (mode) {
            0 -> {
                val resp = data as ReservationEntity
                // Reservations are copied into a new Parcelable list. When data or reservations is
                // null, the activity's list becomes null before updateCreditSwitch runs.
                activity.reservationList = resp.data?.reservations?.let { ArrayList<android.os.Parcelable>(it) }
                activity.updateCreditSwitch()
            }

            else -> {
                val resp = data as HskpRoomInfoResponse
                UiUtils.cancel()
                val binding = activity.binding
                binding.n.visibility = View.VISIBLE
                val systemDate = resp.data?.systemDate
                val endOn = resp.data?.endOn
                val startOn = resp.data?.startOn
                // Each date string becomes a long through SteyDateUtil. If data or the source list
                // is missing, the result is null rather than empty, and the same holds for the
                // other date lists below.
                val unavailableDates =  resp.data?.unavailableDays?.map {
                    SteyDateUtil.formatStringToLong(it)
                } ?. toCollection(ArrayList())
                val availableDates =  resp.data?.tasks?.filter {
                    it.status == "upcoming"
                } ?. map {
                    SteyDateUtil.formatStringToLong(it.date)
                } ?. toCollection(ArrayList())

                // 添加清洁按钮
                val isPrimaryOccupant = SessionState.currentReservation?.isPrimaryOccupant == true
                // b is visible only for the primary occupant, and a null current reservation
                // counts as not primary. Separately, a credit above 0 enables b with the normal
                // icon. A missing credit counts as 0, which disables b and shows the _disable
                // icon.
                binding.b.visibility = if (isPrimaryOccupant) View.VISIBLE else View.GONE
                val credit = resp.data?.credit ?.toInt() ?:0
                if (credit > 0){
                    binding.b.isEnabled = true
                    binding.b.setImageResource(R.mipmap.icon_hskp_add_clean)

                }else{
                    binding.b.isEnabled = false
                    binding.b.setImageResource(R.mipmap.icon_hskp_add_clean_disable)
                }
                // The listener is attached whether or not b is enabled or visible.
                binding.b.setOnClickListener(ExtendOrCalendarClickListener(activity, startOn, endOn, systemDate, unavailableDates, availableDates))

                // 可用信用点
                binding.o.text = resp.data?.credit ?: "0"
                binding.p.text = "/" + (resp.data?.totalCredit ?: 0)
                // 房间信息
                val pictureUrl = resp.data?.pictureUrls?.getOrNull(0)
                GlideUtil.displayCenterImage(activity, pictureUrl, binding.g);
                binding.s.text = resp.data?.spaceCode
                binding.t.text = resp.data?.roomTypeName
                binding.q.text = "${SteyDateUtil.formatToPoint(startOn)} - ${SteyDateUtil.formatToPoint(endOn)} "

                // 月份列表
                binding.m.init(0, true, systemDate, "preview")
                binding.m.onFlingListener = null
                val completedDates = resp.data?.tasks ?.filter {
                    it.status == "completed"
                } ?. map {
                    SteyDateUtil.formatStringToLong(it.date)
                } ?. toCollection(ArrayList())
                val upcomingDates =  resp.data?.tasks ?.filter {
                    it.status == "upcoming"
                } ?. map {
                    SteyDateUtil.formatStringToLong(it.date)
                } ?. toCollection(ArrayList())
                val completedBoolean = completedDates?.isNotEmpty() == true
                val upcomingBoolean = upcomingDates?.isNotEmpty() == true
                // isRoomAvailable is true only when at least one task has status upcoming;
                // completed tasks do not count. The k legend shows if either list is non-empty.
                activity.isRoomAvailable = upcomingBoolean
                // 是否需要展示图例标识
                binding.k.visibility = if (completedBoolean|| upcomingBoolean) View.VISIBLE else View.GONE
                binding.i.visibility = if (completedBoolean) View.VISIBLE else View.GONE
                binding.l.visibility = if (upcomingBoolean) View.VISIBLE else View.GONE

                val endCalendar = Calendar.getInstance()
                endCalendar.time = SteyDateUtil.formatToDate(endOn)
                val monthRangeLast = endCalendar[Calendar.YEAR]
                val monthEnd =
                    endCalendar[Calendar.MONTH] // month is relative i.e. 0 is January, 1 is feb etc...
                val monthEndDay = endCalendar[Calendar.DAY_OF_MONTH] // eg. 15

                val startCalendar = Calendar.getInstance()
                startCalendar.time = SteyDateUtil.formatToDate(startOn)
                val monthRangeFirst = startCalendar[Calendar.YEAR]
                val monthStart = startCalendar[Calendar.MONTH]
                val monthStartDay = startCalendar[Calendar.DAY_OF_MONTH]

                // 起始月份的第一天
                val monthMax = startCalendar
                monthMax[monthRangeFirst, monthStart] = 1

                // The value is boxed because the same instance goes to the snap helper and both
                // click listeners, so a change made through one of them is visible to the others.
                val monthsOfPos = Ref.IntRef()
                // This is the index of the month to open on, counted from the start month. For
                // example, start month 10 in year Y and a system date in month 1 of Y+1 give (1 -
                // 10) + 12 * 1 = 3. An empty systemDate uses the device clock instead. A date
                // before the start month is clamped to 0.
                monthsOfPos.element = if (TextUtils.isEmpty(systemDate)) {
                    SimpleMonthAdapter.CalendarDay(System.currentTimeMillis())
                        .let { ((it.month - monthStart) + 12 * (it.year - monthRangeFirst)).coerceAtLeast(0) }
                } else {
                    SimpleMonthAdapter.CalendarDay(SteyDateUtil.formatStringToLong(systemDate))
                        .let { ((it.month - monthStart) + 12 * (it.year - monthRangeFirst)).coerceAtLeast(0) }
                }

                // For example, start month 10 of year Y and end month 2 of Y+1 give maxPos = 12 *
                // 2 - 10 = 14 and monthPos = 14 - (11 - 2) = 5. That is the count of months from
                // start to end, inclusive.
                var maxPos =
                    12 * (monthRangeLast - startCalendar[Calendar.YEAR] + 1)
                if (monthStart != -1) {
                    maxPos -= monthStart
                }

                var monthPos = maxPos
                if (monthEnd != -1) {
                    monthPos -= (11 - monthEnd)
                }

                val helper = MyRoomCleaningSnapHelper(monthsOfPos, monthPos, activity, monthStart, monthMax)
                helper.attachToRecyclerView(binding.m)
                binding.m.setController(CleaningDatePickerController(monthRangeFirst, monthRangeLast, monthEnd, monthEndDay, monthStart, monthStartDay, activity, resp),null,completedDates, upcomingDates,null,null);
                // f and e receive the same values in different argument orders, which selects two
                // different CleaningDateClickListener constructors.
                binding. f.setOnClickListener(CleaningDateClickListener(monthsOfPos,monthPos,activity,monthStart,monthMax))
                binding. e.setOnClickListener(CleaningDateClickListener(monthsOfPos,activity,monthStart,monthMax,monthPos))
                // This runs after the controller is set, so the list opens on the computed month.
                binding.m.scrollToPosition(monthsOfPos.element)
                MyRoomCleaningActivity.updateMonthHeader(binding.r, monthStart, monthsOfPos.element, monthMax, monthPos,binding.e,binding.f)
            }
        }
    }
}
