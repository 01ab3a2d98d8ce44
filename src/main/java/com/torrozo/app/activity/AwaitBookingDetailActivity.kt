package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.ItemList
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityAwaitPaymentBinding
import com.torrozo.app.utils.PermissionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A reservation awaiting payment: loads its detail (AwaitBookingDetailCallback 0) and its pending
 * bill with the payment countdown (AwaitBookingDetailCallback 2), and handles the buttons through
 * AwaitBookingDetailClickListener (0 back, 1 pay, 2 copy, 3 detail, 4 more info, 5 call).
 */
class AwaitBookingDetailActivity : BaseVBActivity<ActivityAwaitPaymentBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /** The project's phone, stored by AwaitBookingDetailCallback; the call button dials it. */
    @JvmField var projectPhone: String? = null

    /** The bill status, sent with the pay-button analytics as booking_status. */
    @JvmField var billStatus: String? = null

    /** The bill amount, sent with the pay-button analytics as total_amount. */
    @JvmField var billAmount: String? = null

    var countDownTimer: AwaitCountDownTimer? = null

    override fun createBinding(): ActivityAwaitPaymentBinding {
        return ActivityAwaitPaymentBinding.inflate(layoutInflater, null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; the call-permission answer comes as an ItemList.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(AwaitBookingDetailClickListener(this, 0))
        binding.btnPay.setOnClickListener(AwaitBookingDetailClickListener(this, 1))
        binding.ivCopy.setOnClickListener(AwaitBookingDetailClickListener(this, 2))
        binding.ivArrowDetail.setOnClickListener(AwaitBookingDetailClickListener(this, 3))
        binding.ivArrowMore.setOnClickListener(AwaitBookingDetailClickListener(this, 4))
        binding.flCall.setOnClickListener(AwaitBookingDetailClickListener(this, 5))
        // System back takes the same path as iv_back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    override fun initData() {
        val requested = intent.getStringExtra("reservationId")
        ApiClient(20).getReservation(requested, AwaitBookingDetailCallback(this, 0), null)
        // Not the last poll: the screen asks once, so the request is never flagged as last.
        ApiClient(20).getPrePaymentHotelBill(requested, false, AwaitBookingDetailCallback(this, 2), null)
    }

    /**
     * Opened from the payment page with "backToOrderList", leaving goes to the booking list;
     * otherwise the screen just closes.
     */
    fun navigateBack() {
        if (intent.getBooleanExtra("backToOrderList", false)) {
            startActivity(Intent(this, HotelBookingActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        // The countdown would otherwise keep ticking against a destroyed screen and open
        // BookingDetailActivity when it ends.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * PermissionPop posts the permission in prefix and its type in title; only this screen's call
     * request is handled. Granted dials the project's phone, denied leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        if (event.title == "await_booking_detail_call_phone") {
            PermissionUtils.requestCallPhone(this, event.prefix, projectPhone)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so PermissionUtils can finish the request started in onMessageEvent.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
