/*
 * Lets the user pick a time and a scenario and add a schedule for the current space, and lists the
 * schedules that already exist. loadSchedules sends a request for the space's schedule list, and
 * the parsed ScheduleListResponse goes to a ScheduleResultCallback. A chosen time arrives as a
 * DateLabel EventBus event, which sets hour, minute and selectedTime. updateScheduleState then
 * compares selectedTime with each schedule's triggerTime to show a warning and to enable tv_add.
 * EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.event.DateLabel
import http.HttpRequest
import app.text.StringFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityScheduleBinding
import com.torrozo.app.entity.ScheduleListDisplayableScenarioResponse
import com.torrozo.app.entity.ScheduleListResponse
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.widget.SpaceItemDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleActivity : BaseVBActivity<ActivityScheduleBinding>() {
    /**
     * hour and minute start at 0 and 30, and they keep those values until the first DateLabel
     * event replaces them.
     */
    @JvmField var hour = 0
    @JvmField var minute = 30
    /**
     * An empty string means no time has been chosen yet. The value is compared verbatim with
     * triggerTime, so both must use the same text form.
     */
    @JvmField var selectedTime = ""
    /**
     * The shown code only reads selectedScenario: while it is null, tv_add stays disabled.
     */
    @JvmField var selectedScenario: ScheduleListDisplayableScenarioResponse.ScenarioItem? = null
    /**
     * A null or empty list counts as having no schedule at the chosen time.
     */
    @JvmField var schedules: ArrayList<ScheduleListResponse.ScenarioScheduleItem>? = null
    /**
     * Only updateScheduleState sets this, and only from selectedTime and schedules.
     */
    var hasMatchingSchedule = false
    /**
     * Assigned in initViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Bound to the main looper, so any work posted to it runs on the UI thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val mAdapter by lazy {
        object : BaseQuickAdapter<ScheduleListResponse.ScenarioScheduleItem, BaseViewHolder>(R.layout.item_schedule, null) {
            override fun convert(baseViewHolder: BaseViewHolder, bean: ScheduleListResponse.ScenarioScheduleItem) {
                // Each row shows triggerTime and scenarioName placed into the
                // Room_Schedules_Item_Format string.
                baseViewHolder.setText(
                    R.id.tv_title,
                    String.format(
                        getString(R.string.Room_Schedules_Item_Format),
                        bean.triggerTime,
                        bean.scenarioName
                    )
                )
            }

        }
    }

    // Inflates the layout and fails with the id of the first required view that is missing
    override fun createBinding(): ActivityScheduleBinding {
        val view = layoutInflater.inflate(R.layout.activity_schedule, null, false)
        // id always holds the id of the view looked up last, so the error thrown after a failed
        // lookup names that view.
        var id = R.id.ctl_schedules
        val ctlSchedules = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (ctlSchedules != null) {
            id = R.id.ctl_select
            val ctlSelect = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (ctlSelect != null) {
                id = R.id.ctl_time
                val ctlTime = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (ctlTime != null) {
                    id = R.id.ctl_top
                    val ctlTop = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (ctlTop != null) {
                        id = R.id.iv_back
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivBack != null) {
                            id = R.id.iv_info
                            val ivInfo = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (ivInfo != null) {
                                id = R.id.iv_select_arrow
                                // iv_select_arrow, iv_time_arrow, tv_every, tv_schedule, tv_title
                                // and view_line are required to exist but are not stored in the
                                // binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                    id = R.id.iv_time_arrow
                                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                        id = R.id.recyclerView
                                        val recyclerView = ViewBindings.findChildViewById<SwipeRecyclerView>(view, id)
                                        if (recyclerView != null) {
                                            id = R.id.tv_add
                                            val tvAdd = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvAdd != null) {
                                                id = R.id.tv_every
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.tv_info
                                                    val tvInfo = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvInfo != null) {
                                                        id = R.id.tv_schedule
                                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                            id = R.id.tv_select
                                                            val tvSelect = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (tvSelect != null) {
                                                                id = R.id.tv_time
                                                                val tvTime = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (tvTime != null) {
                                                                    id = R.id.tv_title
                                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                        id = R.id.view_line
                                                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                                            return ActivityScheduleBinding(
                                                                                view as ConstraintLayout,
                                                                                ctlSchedules, ctlSelect, ctlTime, ctlTop,
                                                                                ivBack, ivInfo, recyclerView, tvAdd, tvInfo,
                                                                                tvSelect, tvTime
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // onMessageEvent can receive DateLabel events only after this registration.
        EventBus.getDefault().register(this)
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it is done here during setup and not on a later click.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScheduleResultCallback(this, 2)
        )
        // The four click targets share one listener class, and each instance is built with its own
        // second argument.
        binding.ivBack.setOnClickListener(ScheduleActionClickListener(this, 0))
        binding.ctlTime.setOnClickListener(ScheduleActionClickListener(this, 1))
        binding.ctlSelect.setOnClickListener(ScheduleActionClickListener(this, 2))
        binding.tvAdd.setOnClickListener(ScheduleActionClickListener(this, 3))
        val adapter = mAdapter
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ScheduleActivity)
            // Items are spaced using 12dp converted to pixels for the current screen by
            // ScreenUtil.dip2px.
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    ScreenUtil.dip2px(context, 12f),
                    false
                )
            )
            // The swipe menu creator and the menu click listener are both set before
            // bindToRecyclerView attaches the adapter.
            setSwipeMenuCreator(ScheduleResultCallback(this@ScheduleActivity, 3))
            // 注册menu点击监听器
            setOnItemMenuClickListener(androidx.camera.camera2.interop.e(14, this@ScheduleActivity, adapter))
            adapter.bindToRecyclerView(this)
        }
    }

    override fun initData() {
        // The only data load at startup. Until its response arrives, schedules stays null and no
        // time counts as taken.
        loadSchedules()
    }

    // A schedule already existing at the chosen time blocks adding a new one
    fun updateScheduleState() {
        // The result is false when no time is chosen, or when schedules is null or empty.
        // Otherwise it is true if any item's triggerTime equals selectedTime. For example, an
        // existing "08:30" entry with selectedTime "08:30" gives true.
        hasMatchingSchedule = if (!TextUtils.isEmpty(selectedTime) && schedules != null && schedules!!.isNotEmpty()) {
            schedules!!.any { it.triggerTime == selectedTime }
        } else {
            false
        }
        // The warning icon and text are shown only when the chosen time is already taken.
        binding.ivInfo.visibility = if (hasMatchingSchedule) View.VISIBLE else View.GONE
        binding.tvInfo.visibility = if (hasMatchingSchedule) View.VISIBLE else View.GONE
        // The time text is drawn in color_ff3 on a clash and in color_6d otherwise.
        binding.tvTime.setTextColor(
            ContextCompat.getColor(
                this,
                if (hasMatchingSchedule) R.color.color_ff3 else R.color.color_6d
            )
        )
        // All three conditions must hold to enable adding: a time is chosen, a scenario is chosen,
        // and there is no clash. With a time and a scenario but an existing schedule at that time,
        // the button stays disabled.
        binding.tvAdd.isEnabled = !(hasMatchingSchedule || TextUtils.isEmpty(selectedTime) || selectedScenario == null)
    }

    fun loadSchedules() {
        val apiClient = ApiClient(20)
        // Sent as the spaceId query parameter, so the list covers only the session's current
        // space.
        val spaceId = com.torrozo.app.SessionAccessor.getSpaceId()
        val url = "https://gateway.example" + "/api/app" + "/home/iot/schedule/list"
        val request = HttpRequest(url)
        // Copies every header the ApiClient holds into this request. The value is cast to OkGo's
        // HttpHeaders for the put call.
        request.headers.put(apiClient.headers as HttpHeaders)
        request.param("spaceId", spaceId)
        // The response is parsed into ScheduleListResponse before it reaches the first callback.
        apiClient.execute(
            request,
            ScheduleResultCallback(this, 0),
            MultiCallbackListener(12),
            ScheduleListResponse::class.java,
            true
        )
    }

    override fun onDestroy() {
        // The superclass teardown runs first, then this subscriber is removed.
        super.onDestroy()
        // Counterpart of the EventBus.getDefault().register(this) call made in initViews.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val defaultCode = 0
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which lets the handler touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bean: DateLabel) {
        // HOUR_OF_DAY is on a 24-hour scale (0 to 23), so 9:05 PM yields hour 21 and minute 5.
        this.hour = bean.date[Calendar.HOUR_OF_DAY]
        this.minute = bean.date[Calendar.MINUTE]
        // Values below 10 go through padLeft with "0", while the rest use toString. For example,
        // 21 becomes "21".
        val hourText = if (hour < 10) StringFormatter.padLeft(hour, "0") else hour.toString()
        val minuteText = if (minute < 10) StringFormatter.padLeft(minute, "0") else minute.toString()
        binding.tvTime.text = "$hourText:$minuteText"
        // selectedTime is built from the same hour and minute text joined by ":", so it matches
        // what tvTime shows.
        selectedTime = StringFormatter.concat(StringBuilder().append(hourText), ":", minuteText)
        // Runs after every time change, so the clash warning and tv_add's enabled state follow the
        // newly chosen time.
        updateScheduleState()
    }
}
