/*
 * Shows the detail screen for a booked order. createBinding inflates the layout, checks all
 * expected children and builds a binding that holds the views given behaviour. initViews routes
 * taps on the confirmation number, copy icon, arrow, back icon and contact row to
 * SteyPlusOrderDetailClickListener, each with its own index from 0 to 4. initData shows a progress
 * indicator and schedules an ActionTask on the main thread two seconds later, and onDestroy clears
 * that handler. A system back press posts a MessageHolder on the default EventBus before
 * finishing, which also closes a registered SteyPlusConfirmOrderActivity.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus
import app.event.MessageHolder
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySteyPlusOrderDetailBinding
import com.torrozo.app.utils.UiUtils

class SteyPlusOrderDetailActivity : BaseVBActivity<ActivitySteyPlusOrderDetailBinding>() {
    companion object { const val defaultCode = 0 }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread; initData posts to it and
     * onDestroy empties it.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        UiUtils.showProgress(this@SteyPlusOrderDetailActivity)
        // The task, built with this activity and code 11, runs after 2000 ms unless onDestroy
        // removes it first.
        handler.postDelayed(
            ActionTask(this@SteyPlusOrderDetailActivity, 11), 2000
        )
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_stey_plus_order_detail, null, false)

        // Every required child must exist; the first missing one is reported by its resource name.
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ctlBottom = requireView<ConstraintLayout>(R.id.ctl_bottom)
        // Children the binding does not keep are still required, so a layout missing one fails
        // here at creation.
        requireView<LinearLayout>(R.id.ctl_content)
        val ivArrow = requireView<ImageView>(R.id.iv_arrow)
        val ivBack = requireView<ImageView>(R.id.iv_back)
        requireView<ImageView>(R.id.iv_clean)
        val ivCopy = requireView<ImageView>(R.id.iv_copy)
        requireView<ImageView>(R.id.iv_how)
        val ivStatus = requireView<ImageView>(R.id.iv_status)
        requireView<View>(R.id.line0)
        requireView<View>(R.id.line1)
        requireView<View>(R.id.line2)
        requireView<View>(R.id.line3)
        val llContact = requireView<LinearLayout>(R.id.ll_contact)
        val llStatus = requireView<LinearLayout>(R.id.ll_status)
        val scrollView = requireView<NestedScrollView>(R.id.scrollView)
        requireView<TextView>(R.id.tv0)
        requireView<TextView>(R.id.tv1)
        requireView<TextView>(R.id.tv2)
        requireView<TextView>(R.id.tv3)
        requireView<TextView>(R.id.tv4)
        requireView<TextView>(R.id.tv_confirm)
        val tvConfirmationNum = requireView<TextView>(R.id.tv_confirmation_num)
        val tvDate = requireView<TextView>(R.id.tv_date)
        requireView<TextView>(R.id.tv_how)
        val tvNum = requireView<TextView>(R.id.tv_num)
        val tvPrice = requireView<TextView>(R.id.tv_price)
        val tvProductDes = requireView<TextView>(R.id.tv_product_des)
        val tvProductName = requireView<TextView>(R.id.tv_product_name)
        val tvProject = requireView<TextView>(R.id.tv_project)
        requireView<TextView>(R.id.tv_service_name)
        val tvStatus = requireView<TextView>(R.id.tv_status)
        val tvStep = requireView<TextView>(R.id.tv_step)
        requireView<TextView>(R.id.tv_title)
        val tvType = requireView<TextView>(R.id.tv_type)
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return ActivitySteyPlusOrderDetailBinding(
            view as ConstraintLayout,
            ctlBottom, ivArrow, ivBack, ivCopy, ivStatus,
            llContact, llStatus, scrollView, tvConfirmationNum, tvDate,
            tvNum, tvPrice, tvProductDes, tvProductName, tvProject,
            tvStatus, tvStep, tvType
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // One listener class serves all five targets, and the index passed in is the only thing
        // that tells them apart.
        binding.tvConfirmationNum.setOnClickListener(SteyPlusOrderDetailClickListener(this, 0))
        binding.ivCopy.setOnClickListener(SteyPlusOrderDetailClickListener(this, 1))
        binding.ivArrow.setOnClickListener(SteyPlusOrderDetailClickListener(this, 2))
        binding.ivBack.setOnClickListener(SteyPlusOrderDetailClickListener(this, 3))

        // Enabled from the start and tied to this activity's lifecycle, so while the activity is
        // started it takes over the system back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Posted before finish so that subscribers such as SteyPlusConfirmOrderActivity
                // close along with this screen; the back icon does not post this and goes through
                // the click listener with index 3 instead.
                EventBus.getDefault().post(MessageHolder())
                finish()
            }
        })

        binding.llContact.setOnClickListener(SteyPlusOrderDetailClickListener(this, 4))
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // ActionTask, so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
