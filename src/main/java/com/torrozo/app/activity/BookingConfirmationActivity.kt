package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import org.greenrobot.eventbus.EventBus
import app.event.ItemList
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityBookingConfirmationBinding
import com.torrozo.app.utils.PermissionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Booking confirmed: loads the reservation given in the "reservationId" extra
 * (BookingConfirmationLoader 0, bound by BookingConfirmationBinder) and handles the buttons through
 * BookingConfirmationClickListener (0 back, 1 copy, 2 call, 3 detail, 4 more info).
 */
class BookingConfirmationActivity : BaseVBActivity<ActivityBookingConfirmationBinding>() {

    /**
     * The project's phone, set by BookingConfirmationBinder once the reservation has loaded. The
     * call button dials it.
     */
    @JvmField var phoneNumber: String? = null

    // Runs BookingConfirmationLoader 1, which the binder posts after each load.
    val mainHandler = Handler(Looper.getMainLooper())

    override fun createBinding(): ActivityBookingConfirmationBinding {
        return ActivityBookingConfirmationBinding.inflate(layoutInflater, null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; the call-permission answer comes as an ItemList.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener(BookingConfirmationClickListener(this, 0))
        binding.ivCopy.setOnClickListener(BookingConfirmationClickListener(this, 1))
        binding.flCall.setOnClickListener(BookingConfirmationClickListener(this, 2))
        binding.detailArrow.setOnClickListener(BookingConfirmationClickListener(this, 3))
        binding.moreInfoArrow.setOnClickListener(BookingConfirmationClickListener(this, 4))
        // System back takes the same path as iv_back, so BackPressedEvent is posted either way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                BookingConfirmationClickListener(this@BookingConfirmationActivity, 0).onClick(binding.ivBack)
            }
        })
    }

    override fun initData() {
        BookingConfirmationLoader(this, 0).run()
    }

    override fun onDestroy() {
        // Drops a pending motion-layout reveal so it cannot run on a destroyed screen.
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * PermissionPop posts the permission in prefix and its type in title; only this screen's call
     * request is handled. Granted dials phoneNumber, denied leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        if (event.title == "booking_confirm_call_phone") {
            PermissionUtils.requestCallPhone(this, event.prefix, phoneNumber)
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
