/*
 * Shows the details of an extended-stay (late checkout) reservation. initData posts the
 * reservationId from the launching intent to the extend-stay-info endpoint. When a
 * GetHotelExtendStayInfoResponse succeeds, its fields are copied one by one into the bound views.
 * The activity registers with the default EventBus in initViews and unregisters in onDestroy, and
 * while it is registered any MessageHolder event closes it.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import app.api.ApiClient
import app.event.MessageHolder
import http.HttpRequest
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityHotelExtendDetailBinding
import com.torrozo.app.entity.DateFormatEnum
import com.torrozo.app.entity.GetHotelExtendStayInfoResponse
import com.torrozo.app.utils.SteyDateUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotelExtendDetailActivity: BaseVBActivity<ActivityHotelExtendDetailBinding>() {
    companion object {
        const val defaultValue = 0
    }


    override fun createBinding(): ActivityHotelExtendDetailBinding {
        return ActivityHotelExtendDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 获取延后退房订单详情
     */
    override fun initData() {
        val apiClient = ApiClient(20)
        // Read from the launching intent; if the extra is absent this is null, and request.param
        // is called with it either way.
        val reservationId = intent.getStringExtra("reservationId")
        val request = HttpRequest(
            "https://gateway.example" + "/api/app" + "/hotel/daily-updates/get-hotel-extend-stay-info"
        )
        // The request carries the API client's headers, so it gets the same header set as the
        // other calls built on ApiClient.
        request.headers.put(apiClient.headers)
        request.param("reservationId", reservationId)
        apiClient.sendRequest(
            request,
            ActivityResponseCallback(this, 12),
            { },
            GetHotelExtendStayInfoResponse::class.java,
            true
        )
    }

    /**
     * 获取延后退房订单详情结果通知
     */
    private fun handleGetHotelExtendStayInfoResponse(response: GetHotelExtendStayInfoResponse) {
        // Comparing with true treats a null success flag the same as false, so no view is updated.
        if (response.success == true) {
            // data may be null, and every access below uses a safe call, so a null data sets each
            // view's text to null, which a TextView shows as empty.
            response.data.run {
                // The status text is built with the activity as context, so it can come from this
                // screen's resources.
                binding.tvStatus.text = this?.getStatusText(this@HotelExtendDetailActivity)
                binding.tvProjectName.text = this?.project?.title
                binding.tvCheckInDateEx.text = this?.project?.projectCheckInAfter
                binding.tvCheckOutDateEx.text = this?.project?.projectCheckOutBefore
                // The raw check-in and check-out strings are reformatted by SteyDateUtil into the
                // StrikeDateYMD pattern before display.
                binding.tvCheckInDate.text = SteyDateUtil.formatStringDateTo(this?.checkInOn, DateFormatEnum.StrikeDateYMD)
                binding.tvCheckOutDate.text = SteyDateUtil.formatStringDateTo(this?.checkOutOn, DateFormatEnum.StrikeDateYMD)
                binding.tvRoomTypeDetail.text = this?.roomType?.title
                binding.tvConfirmationNum.text = this?.reservationNumber
                binding.tvRoomGuestsDetail.text = this?.roomCriteria?.getRoomGuestNumText(this@HotelExtendDetailActivity)
            }
        }
    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish runs there whatever thread
     * posted it; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageHolder: MessageHolder) {
        this.finish()
    }
}
