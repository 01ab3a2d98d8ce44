/*
 * Shows a result screen for an event action, chosen by the "type" extra: attend success or
 * failure, or publish success or failure. initViews reads the extras, works out the event's begin
 * and end times, and fills the image, the two texts and the button. An EventBus ItemList message
 * titled event_tip_calendar leads to a permission request and, if it is granted, to addToCalendar.
 * The activity registers on EventBus in onCreate and unregisters in onDestroy, so it receives
 * messages only between those calls. Leaving after a publish success posts a CREATE_EVENT filter
 * on the bus.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityEventTipBinding
import com.torrozo.app.entity.OrderEntity
import com.torrozo.app.utils.CalendarUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SteyDateUtil
import app.event.EventFilter
import app.event.ItemList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventTipActivity : BaseVBActivity<ActivityEventTipBinding>() {
    
    /**
     * Drives both the branch chosen in initViews and whether onBackPressed posts on the bus; null
     * or an unknown value matches no branch and leaves the layout's defaults.
     */
    @JvmField var type: String? = null
    var message: String? = null
    var eventTitle: String? = null
    var location: String? = null
    var description: String? = null
    /**
     * The times handed to CalendarUtil; they stay 0 when no extra supplies them.
     */
    var beginTime: Long = 0
    var endTime: Long = 0

    override fun createBinding(): ActivityEventTipBinding {
        val view = layoutInflater.inflate(R.layout.activity_event_tip, null, false)
        // id tracks the current lookup, so the thrown exception names the first missing view; e.g.
        // R.id.iv_tip when only that view is absent.
        var id = R.id.btn
        val btn = ViewBindings.findChildViewById<Button>(view, id)
        if (btn != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivClose != null) {
                id = R.id.iv_tip
                val ivTip = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivTip != null) {
                    id = R.id.tv_tip1
                    val tvTip1 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTip1 != null) {
                        id = R.id.tv_tip2
                        val tvTip2 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTip2 != null) {
                            return ActivityEventTipBinding(view as RelativeLayout, btn, ivClose, ivTip, tvTip1, tvTip2)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type")
        intent.getStringExtra("id")
        message = intent.getStringExtra("message")
        intent.getStringExtra("checkOutId")
        eventTitle = intent.getStringExtra("title")
        location = intent.getStringExtra("location")
        description = intent.getStringExtra("description")
        val beginTimeString = intent.getStringExtra("beginTimeString")
        val endTimeString = intent.getStringExtra("endTimeString")
        // A non-empty begin string takes priority, and then both times are parsed from the
        // strings; otherwise both come from the long extras, which default to 0.
        if (!TextUtils.isEmpty(beginTimeString)) {
            beginTime = SteyDateUtil.formatTimeToLong(beginTimeString)
            endTime = SteyDateUtil.formatTimeToLong(endTimeString)
        } else {
            beginTime = intent.getLongExtra("beginTime", 0)
            endTime = intent.getLongExtra("endTime", 0)
        }
        intent.getStringExtra("deliveryTime")
        intent.getStringExtra("orderSuccessNum")
        intent.getSerializableExtra("orderBean") as OrderEntity.DataBean?

        if ("applySuc" == type) {
            binding.btn.text = getString(R.string.Android_Community_EventResult_AddToIcalBtn)
            binding.btn.visibility = View.VISIBLE
            binding.tvTip1.text = getString(R.string.Community_EventResult_AttendSuccessHint)
            binding.tvTip2.text = getString(R.string.Community_EventResult_AttendSuccessTip)
            binding.ivTip.setImageResource(R.drawable.icon_event_success)
        } else if ("applyFail" == type) {
            binding.ivTip.setImageResource(R.drawable.icon_event_fail)
            binding.tvTip1.text = "SORRY!"
            // The failure branches show the message extra as given.
            binding.tvTip2.text = message
        } else if ("publishSuc" == type) {
            // Staff and non-staff differ only in the two texts; both get the same success image.
            if (SessionAccessor.isStaff()) {
                binding.tvTip1.text = getString(R.string.Community_EventResult_CreateSuccessHint)
                binding.tvTip2.text = getString(R.string.Community_EventResult_CreateSuccessTip)
                binding.ivTip.setImageResource(R.drawable.icon_event_success)
            } else {
                binding.tvTip1.text = getString(R.string.Community_EventResult_ThanksHint)
                binding.tvTip2.text = getString(R.string.Community_EventResult_CreatedHint)
                binding.ivTip.setImageResource(R.drawable.icon_event_success)
            }
        } else if ("publishFail" == type) {
            binding.ivTip.setImageResource(R.drawable.icon_event_fail)
            binding.tvTip1.text = getString(R.string.Community_EventResult_SorryHint)
            binding.tvTip2.text = message
        }
        
        binding.ivClose.setOnClickListener(EventTipClickListener(this, 0))
        binding.btn.setOnClickListener(EventTipClickListener(this, 1))
    }

    override fun initData() {
        // Extras已在initViews中处理
    }
    
    /**
     * 加入系统日历
     */
    fun addToCalendar() {
        // A negative result from checkCalendarAccount is treated as no usable calendar account, so
        // nothing is written and an error toast is shown.
        if (CalendarUtil.checkCalendarAccount(this) >= 0) {
            // -1 means no matching event for this title and time range, so the event is added; any
            // other value means one already exists, and only a toast is shown, which keeps
            // duplicates out.
            if (CalendarUtil.searchCalendarEvent(this, eventTitle, beginTime, endTime) == -1) {
                val added = CalendarUtil.addCalendarEvent(this, eventTitle, location, description, beginTime, endTime)
                // When adding fails, no toast is shown at all.
                if (added) {
                    Toaster.show(R.string.Community_Event_AddToCalSuccessToast)
                }
            } else {
                Toaster.show(R.string.Community_Event_HaveAddedEventToast)
            }
        } else {
            Toaster.show(R.string.Android_Community_Event_SystemCalErrorToast)
        }
    }
    
    override fun onBackPressed() {
        super.onBackPressed()
        // Only a publish success posts an EventFilter carrying CREATE_EVENT to the bus's
        // subscribers.
        if ("publishSuc" == type) {
            EventBus.getDefault().post(
                EventFilter("CREATE_EVENT")
            )
        }
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; onMessageEvent is delivered only while
        // registered.
        EventBus.getDefault().register(this)
        // binding is read only after super.onCreate has returned.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, ActivityInsetsAndErrorListener(6))
    }
    
    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus deliveries to an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    
    /**
     * Runs on the main thread, so it can start a permission request; messages with any other title
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(itemList: ItemList) {
        if ("event_tip_calendar" == itemList.title) {
            PermissionUtils.requestPermission(
                this,
                itemList.items,
                object : com.torrozo.app.utils.PermissionListener {
                    override fun requestResult(isFlog: Boolean) {
                        // addToCalendar runs only when the result reports granted; a denial does
                        // nothing here.
                        if (isFlog) addToCalendar()
                    }
                }
            )
        }
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionUtils finish the request started in onMessageEvent
        // and call its listener.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
    
    companion object {
        const val DEFAULT_FLAG3 = 0
    }
}
