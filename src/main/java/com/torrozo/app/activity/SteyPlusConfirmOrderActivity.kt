/*
 * Shows a confirmation screen for a service booking, filled from a service item and a reservation
 * passed in the launching intent. createBinding inflates the layout and checks every expected
 * child before building the binding. initViews then fills the texts, makes back finish the screen
 * and hands the confirm tap to OrderActionClickListener along with both items. The activity stays
 * registered on the default EventBus from initViews until onDestroy. It closes itself whenever a
 * MessageHolder event arrives, which SteyPlusOrderDetailActivity posts when the user presses back
 * there.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import app.event.MessageHolder
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySteyPlusConfirmOrderBinding
import com.torrozo.app.entity.SteyPlusListAvaItemResponse
import com.torrozo.app.entity.SteyPlusListReservationResponse
import com.torrozo.app.utils.NumberUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SteyPlusConfirmOrderActivity : BaseVBActivity<ActivitySteyPlusConfirmOrderBinding>() {
    companion object { const val defaultCode = 0 }

    override fun initData() {

    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_stey_plus_confirm_order, null, false)

        // Every required child must exist; the first missing one is reported by its resource name.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that the binding does not keep are still looked up, so a layout missing any of
        // them fails here at creation instead of later.
        requireView<ConstraintLayout>(R.id.ctl_content)
        val ivBack = requireView<ImageView>(R.id.iv_back)
        requireView<ImageView>(R.id.iv_clean)
        requireView<View>(R.id.line1)
        requireView<View>(R.id.line2)
        requireView<View>(R.id.line3)
        requireView<TextView>(R.id.tv1)
        requireView<TextView>(R.id.tv2)
        requireView<TextView>(R.id.tv3)
        requireView<TextView>(R.id.tv4)
        val tvConfirm = requireView<TextView>(R.id.tv_confirm)
        val tvDate = requireView<TextView>(R.id.tv_date)
        val tvNum = requireView<TextView>(R.id.tv_num)
        val tvPrice = requireView<TextView>(R.id.tv_price)
        val tvProductDes = requireView<TextView>(R.id.tv_product_des)
        val tvProductName = requireView<TextView>(R.id.tv_product_name)
        val tvProject = requireView<TextView>(R.id.tv_project)
        requireView<TextView>(R.id.tv_service_name)
        requireView<TextView>(R.id.tv_title)
        val tvType = requireView<TextView>(R.id.tv_type)
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        return ActivitySteyPlusConfirmOrderBinding(
            view as ConstraintLayout,
            ivBack, tvConfirm, tvDate, tvNum, tvPrice,
            tvProductDes, tvProductName, tvProject, tvType
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // EventBus only accepts a subscriber with a @Subscribe method, which onMessageEvent
        // provides; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this)
        // Either extra can be absent, and every use below goes through safe calls, so a missing
        // item leaves fields empty or null instead of crashing.
        val serviceItem = intent.getParcelableExtra<SteyPlusListAvaItemResponse.Item>("service")
        val reservationItem = intent.getParcelableExtra<SteyPlusListReservationResponse.Reservation>("reservation")
        binding.tvProductName.text = serviceItem?.name
        binding.tvProductDes.text = serviceItem?.description
        // A missing service or price falls back to 0.0, so the price still shows as a zero amount,
        // formatted for the current project id.
        binding.tvPrice.text =
            NumberUtil.formatMoney(serviceItem?.price?.toDouble() ?: 0.0, SessionAccessor.getProjectId2())
        // With no reservation, the null values are passed into the format arguments as they are.
        binding.tvNum.text = String.format(getString(R.string.SteyPlus_ConfirmationNumHint), reservationItem?.number)
        binding.tvProject.text = reservationItem?.projectName
        binding.tvType.text = reservationItem?.roomTypeName
        binding.tvDate.text = String.format(getString(
                R.string.Label_StartToEnd), reservationItem?.checkInOn,
                reservationItem?.checkOutOn
        )
        binding.ivBack.setOnClickListener { finish() }
        // The listener gets both items, either of which may be null, plus the fixed value 2.
        binding.tvConfirm.setOnClickListener(
            OrderActionClickListener(
                this,
                serviceItem,
                reservationItem,
                2
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread; the event's content is
     * ignored, and even a null holder closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageHolder: MessageHolder?) {
        finish()
    }

}
