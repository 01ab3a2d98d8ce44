/*
 * Shows one reservation: once views are set up it fetches the reservation named by the
 * "reservationId" intent extra, wires five tap targets to one shared listener class, and listens
 * on the default EventBus for a call-phone request. Registering in initViews and unregistering in
 * onDestroy bracket that subscription. A call request goes through PermissionUtils, which also
 * gets the permission result.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityBookingDetailBinding
import com.torrozo.app.utils.PermissionUtils
import app.event.ItemList
import app.api.ApiClient as ApiRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookingDetailActivity : BaseVBActivity<ActivityBookingDetailBinding>() {

    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    @JvmField
    var mCurrentRatePlan: String? = null

    override fun createBinding(): ViewBinding {
        return ActivityBookingDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        AnalyticsTracker().logBookingDetailView()
        // register this activity for its @Subscribe handlers
        EventBus.getDefault().register(this)
        // Each listener gets this activity plus an index from 0 to 4, which tells apart the five
        // views sharing one listener class.
        binding.ivBack.setOnClickListener(BookingDetailClickListener(this, 0))
        binding.ivCopy.setOnClickListener(BookingDetailClickListener(this, 1))
        binding.ivRatePlanArrow.setOnClickListener(BookingDetailClickListener(this, 2))
        binding.ivTotalArrow.setOnClickListener(BookingDetailClickListener(this, 3))
        binding.flCall.setOnClickListener(BookingDetailClickListener(this, 4))
    }

    override fun initData() {
        // If the launching intent has no "reservationId" extra, getStringExtra returns null and
        // that null is passed on; results go to a BookingDetailDataCallback holding this activity.
        ApiRequest(20).getReservation(
            intent.getStringExtra("reservationId"),
            BookingDetailDataCallback(this),
            androidx.constraintlayout.core.state.NoOpErrorCallback(25)
        )
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the default bus from keeping a reference to
        // this destroyed activity and delivering events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        // Only an exact title match acts; any other ItemList event reaching this subscriber is
        // ignored.
        if (event.title == "booking_detail_call_phone") {
            PermissionUtils.requestCallPhone(this, event.prefix, mCurrentRatePlan)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result goes to PermissionUtils after the base handling, whatever the
        // request code.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
