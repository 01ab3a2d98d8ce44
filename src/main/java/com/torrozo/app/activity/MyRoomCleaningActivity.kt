/*
 * Shows room information for one reservation and lets the user switch reservations when more than
 * one is available. initViews reads the ids and the optional reservation list from the intent and
 * registers with EventBus. initData then loads the room info and either fetches the reservation
 * list or, if one was passed in, sets up the room switch directly. An HskpCleanEvent reloads the
 * room info after a delay, and onDestroy unregisters and drops that pending reload. The
 * companion's updateMonthHeader is called by MyRoomCleaningSnapHelper to relabel the month header
 * and its arrows.
 */
package com.torrozo.app.activity

import androidx.constraintlayout.core.state.NoOpErrorCallback
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api.ApiClient
import app.event.HskpCleanEvent
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyRoomCleaningBinding
import com.torrozo.app.entity.HskpRoomInfoResponse
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.utils.UiUtils
import http.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class MyRoomCleaningActivity : BaseVBActivity<ActivityMyRoomCleaningBinding>() {
    @JvmField var reservationList: ArrayList<Parcelable>? = null
    var reservationId: String? = null
    @JvmField var reservationType: String? = null
    var isRoomAvailable = false
    var projectId: String? = null

    override fun initData() {
        loadRoomInfo()
        // A null list means the intent carried none, so it is fetched and handled by
        // RoomCleaningDataCallback index 0.
        if(reservationList == null){
            ApiClient(20).listReservations(RoomCleaningDataCallback(this, 0), NoOpErrorCallback(27))
        } else {
            updateCreditSwitch()
        }
    }

    override fun createBinding(): ActivityMyRoomCleaningBinding {
        return ActivityMyRoomCleaningBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(MyRoomCleaningClickListener(this, 0))
        reservationList = intent.getParcelableArrayListExtra("reservationList")
        reservationId = intent.getStringExtra("reservationId")
        reservationType = intent.getStringExtra("reservationType")
        projectId = intent.getStringExtra("projectId")

        binding.llBuy.setOnClickListener(MyRoomCleaningClickListener(this, 1))
    }

    fun loadRoomInfo() {
        // Both ids must be non-empty. Otherwise no progress is shown and no request is sent.
        if(TextUtils.isEmpty(projectId).not() && TextUtils.isEmpty(reservationId).not()) {
            UiUtils.showProgress(this)
            val apiClient = ApiClient(20)
            val request = HttpRequest("https://gateway.app.example" + "/api/app" + "/home/hskp/get-room-info")
            request.headers.put(apiClient.headers as HttpHeaders)
            request.param("projectId", projectId)
            request.param("reservationId", reservationId)
            // The response is parsed into HskpRoomInfoResponse and handled by callback index 1.
            apiClient.execute(request, RoomCleaningDataCallback(this, 1), NoOpErrorCallback(27),
                HskpRoomInfoResponse::class.java, true)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Passing null removes every pending post, so a delayed reload queued by onMessageEvent
        // never runs after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    val handler = Handler(Looper.getMainLooper())
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HskpCleanEvent) {
        // Events are ignored when either id is missing. Progress shows at once, during the 1000 ms
        // wait before loadRoomInfo shows it again and sends the request.
        if(TextUtils.isEmpty(projectId) || TextUtils.isEmpty(reservationId)) return
        UiUtils.showProgress(this)
        handler.postDelayed({
           loadRoomInfo()
        }, 1000)
    }

    fun updateCreditSwitch() {
        // A null list counts as size 0. The arrow and the room click appear only for two or more
        // reservations, and the listener is cleared otherwise so no earlier handler stays
        // attached.
        if(reservationList?.size?:0 > 1) {
            binding.ivArrow.visibility = View.VISIBLE
            binding.llRoom.setOnClickListener(MyRoomCleaningClickListener(this, 2))
        } else {
            binding.ivArrow.visibility = View.GONE
            binding.llRoom.setOnClickListener(null)
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        @JvmStatic
        fun updateMonthHeader(
            tvMonth: TextView,
            mStartPage: Int,
            currentMonth: Int,
            calendar: Calendar,
            pageCount: Int,
            ivLeft: ImageView,
            ivRight: ImageView
        ) {
            // The month index is currentMonth mod 12 plus the start page, and the year is the base
            // calendar's year plus whole years passed. For example, mStartPage 3 and currentMonth
            // 2 give month index 5 of the base year. Indexes above 11 roll into the next year
            // through Calendar's lenient handling.
            val rm = currentMonth % 12 % 12 + mStartPage
            val currentYear = calendar[Calendar.YEAR] + currentMonth / 12
            val add = (mStartPage + currentMonth) % 12 / 12 + currentYear
            val calendar1 = Calendar.getInstance()
            calendar1[Calendar.MONTH] = rm
            calendar1[Calendar.YEAR] = add
            // The day is set to 1 so a current day such as 31 cannot push a shorter month into the
            // next one.
            calendar1[Calendar.DAY_OF_MONTH] = 1
            tvMonth.text = SteyDateUtil.formatTimeYearMon(calendar1)
            // The left arrow turns gray on the first page and the right arrow on the last page
            // (pageCount - 1). Otherwise both are purple.
            ivLeft.setImageResource(
                if (currentMonth == 0
                ) R.mipmap.icon_left_arrow_gray else R.mipmap.icon_left_arrow_purple
            )
            ivRight.setImageResource(
                if (currentMonth == pageCount - 1
                )
                    R.mipmap.icon_right_arrow_gray else R.mipmap.icon_right_arrow_purple
            )
        }
    }
}
