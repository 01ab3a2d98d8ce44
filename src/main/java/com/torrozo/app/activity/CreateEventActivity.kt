/*
 * A screen for creating a community event that collects an image, start time, duration, location,
 * title, description, privacy, seat limit and fee, then posts them as JSON. When the intent
 * carries an EventBean under "data", initViews fills the form from it first. Images come back
 * through the companion's showSelectedImages, dates and durations through EventBus DateLabel
 * messages, and locations through onActivityResult. The image, time, duration and location updates
 * each end in refreshSubmitState. The Free/Paid and Limit/Unlimit pairs use isEnabled inverted:
 * the disabled view is the selected option, and refreshSubmitState reads that state to decide
 * whether a value is missing.
 */
package com.torrozo.app.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.api.ApiClient
import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityCreateEventBinding
import com.torrozo.app.entity.EventBean
import com.torrozo.app.entity.EventPostResponse
import com.torrozo.app.entity.LocationEntity
import com.torrozo.app.entity.SteyEventRequest
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.ImagePickerUtil
import com.torrozo.app.utils.NumberUtil
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.SteyDateUtil
import com.torrozo.app.widget.NumberSeatInputFilter
import com.torrozo.app.widget.SelectDialog
import com.torrozo.app.SessionAccessor
import app.event.DateLabel
import app.event.ItemList
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.time.Instant
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateEventActivity : BaseVBActivity<ActivityCreateEventBinding>() {

    companion object {
        const val defaultZero = 0

        /**
         * 展示选中的图片，没有图片时恢复为添加状态
         */
        @JvmStatic
        fun showSelectedImages(activity: CreateEventActivity, list: ArrayList<LocalMedia>) {
            // The list is cleared first and only list[0]'s realPath is kept, so a multi-image
            // result still stores one image; an empty list restores the add button and leaves
            // selectedImages empty, which keeps posting disabled.
            val selectedImages = activity.selectedImages
            selectedImages.clear()
            if (!list.isEmpty()) {
                activity.binding.ivPic.visibility = View.VISIBLE
                activity.binding.tvChooseImg.visibility = View.VISIBLE
                activity.binding.ivAdd.visibility = View.GONE
                selectedImages.add(list[0].realPath)
                GlideUtil.displayCenterImage(activity, list[0].realPath, activity.binding.ivPic)
            } else {
                activity.binding.ivPic.visibility = View.GONE
                activity.binding.tvChooseImg.visibility = View.GONE
                activity.binding.ivAdd.visibility = View.VISIBLE
            }
            activity.refreshSubmitState()
        }
    }

    /**
     * onActivityResult keeps this and locationText exclusive, setting one and nulling the other;
     * refreshSubmitState accepts either one as a location.
     */
    var selectedLocation: LocationEntity.DataBean.ItemsBean? = null// 选择的具体的位置
    var locationText: String? = null // 自由文本的位置信息

    var event: EventBean? = null// 传递过来的活动数据，用于回显

    /**
     * Disposed in onDestroy through a null-safe call, so a null value is simply skipped.
     */
    var subscription: LambdaSubscriber<*>? = null

    /**
     * Null means no start has been chosen: refreshSubmitState treats it as missing, and
     * submitEvent dereferences it without a check.
     */
    var startCalendar: Calendar? = null
    /**
     * The 0h30m defaults only feed the end time; the post button still waits until tvDuration no
     * longer shows its placeholder label.
     */
    var durationHour = 0
    var durationMinute = 30


    var imagePicker: ImagePickerUtil? = null //取图工具类
    /**
     * Holds at most one entry: either a local path from showSelectedImages or the echoed event's
     * remote imageUrl.
     */
    val selectedImages = ArrayList<String>()// 相对应的图片

    /**
     * One request object is reused, and each submitEvent overwrites its fields before sending.
     */
    val request = SteyEventRequest()//post

    var privacy: String = "public" // 默认为公开

    override fun createBinding(): ActivityCreateEventBinding {
        return ActivityCreateEventBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so both onMessageEvent subscribers only
        // receive while this screen exists.
        EventBus.getDefault().register(this)
        imagePicker = ImagePickerUtil(this, 1)

        // 获取是否传递有Event
        event = intent.getSerializableExtra("data") as EventBean?

        // 限制数字字符.
        val numberSeatFilter = NumberSeatInputFilter()
        // One filter instance is shared by the seat-limit and fee inputs.
        binding.etLimit.filters = arrayOf<InputFilter>(numberSeatFilter)
        binding.etPaid.filters = arrayOf<InputFilter>(numberSeatFilter)

        if (event != null) {
            // 存在有 传递过来的数据 赋值回显
            if (!TextUtils.isEmpty(event!!.imageUrl)) {
                binding.ivPic.visibility = View.VISIBLE
                binding.ivAdd.visibility = View.GONE
                binding.tvChooseImg.visibility = View.VISIBLE

                // 将url添加到图片集合中
                selectedImages.add(event!!.imageUrl!!)
                GlideUtil.displayCenterImage(this, event!!.imageUrl, binding.ivPic)
            }
            // Both times must be present; Instant.parse expects ISO-8601 instants such as those
            // submitEvent writes, and throws on any other format.
            if (!TextUtils.isEmpty(event!!.startTime)) {
                if (!TextUtils.isEmpty(event!!.endTime)) {
                    startCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()
                    val startTimeLong = Instant.parse(event!!.startTime).toEpochMilli()
                    val endTimeLong = Instant.parse(event!!.endTime).toEpochMilli()
                    startCalendar!!.setTimeInMillis(startTimeLong)
                    endCalendar.setTimeInMillis(endTimeLong)
                    // The result is read as [hours, minutes]; a null result keeps the default
                    // duration and leaves the placeholder label in place.
                    val hourMinute = SteyDateUtil.getRangeOfHourMin(startCalendar!!, endCalendar)
                    // When compareNowTime returns false, the start is dropped to null, so the user
                    // must pick a new start before posting.
                    if (SteyDateUtil.compareNowTime(startCalendar!!.time)) {
                        binding.tvStartDate.setText(SteyDateUtil.formatCreateEventStartTime(startCalendar))
                        if (hourMinute != null) {
                            durationHour = hourMinute[0]
                            durationMinute = hourMinute[1]
                            binding.tvDuration.setText(durationHour.toString() + "h" + durationMinute + "m")
                        }
                    } else {
                        startCalendar = null
                    }
                }
            }
            // The echoed location is stored only as free text; selectedLocation stays null.
            locationText = event!!.location

            binding.tvChooseImg.visibility = View.VISIBLE
            binding.tvLocation.setText(event!!.location)
            binding.etTitle.setText(event!!.title)
            binding.etDesc.setText(event!!.description)
            // Any other privacy value keeps the default "public" and the layout's own labels.
            if ("public" == event!!.privacy) {
                binding.tvCurrentType.setText(R.string.Community_Privacy_AllSteyersLabel)
                binding.tvType2.setText(R.string.Community_Privacy_CurrentSteyersLabel)
                privacy = event!!.privacy
            } else if ("private" == event!!.privacy) {
                binding.tvCurrentType.setText(R.string.Community_Privacy_CurrentSteyersLabel)
                binding.tvType2.setText(R.string.Community_Privacy_AllSteyersLabel)
                privacy = event!!.privacy
            }


            // For example, a fee of "12.5" selects Paid and shows the amount, while "0", a
            // non-number or an empty value selects Free; selection means the view is disabled.
            if (!TextUtils.isEmpty(event!!.admissionFee)) {
                if (NumberUtil.isNumber(event!!.admissionFee)) {
                    if (event!!.admissionFee.toDouble() > 0) {
                        binding.tvPaid.isEnabled = false
                        binding.tvFree.isEnabled = true
                        binding.tvPaid.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        binding.etPaid.visibility = View.VISIBLE
                        binding.etPaid.setText(event!!.admissionFee)
                    } else {
                        binding.tvFree.isEnabled = false
                        binding.tvPaid.isEnabled = true
                    }
                } else {
                    binding.tvFree.isEnabled = false
                    binding.tvPaid.isEnabled = true
                }
            } else {
                binding.tvFree.isEnabled = false
                binding.tvPaid.isEnabled = true
            }


            // Uses the same rule as the fee: a positive number selects Limit and shows the count,
            // and anything else selects Unlimit.
            if (!TextUtils.isEmpty(event!!.maxParticipantCount)) {
                if (NumberUtil.isNumber(event!!.maxParticipantCount)) {
                    if (event!!.maxParticipantCount.toDouble() > 0) {
                        binding.tvLimit.isEnabled = false
                        binding.tvUnlimit.isEnabled = true
                        binding.tvLimit.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        binding.etLimit.visibility = View.VISIBLE
                        binding.etLimit.setText(event!!.maxParticipantCount)
                    } else {
                        binding.tvUnlimit.isEnabled = false
                        binding.tvLimit.isEnabled = true
                    }
                } else {
                    binding.tvUnlimit.isEnabled = false
                    binding.tvLimit.isEnabled = true
                }
            } else {
                binding.tvUnlimit.isEnabled = false
                binding.tvLimit.isEnabled = true
            }

            // Run once after echoing, so a fully filled event starts with posting enabled.
            refreshSubmitState()
        }

        // The integer passed to CreateEventClickListener and EventTextWatcher selects which action
        // each listener performs; the watchers tag the four typed fields 0 to 3.
        binding.tvChooseImg.setOnClickListener(CreateEventClickListener(this, 1))
        binding.etLimit.addTextChangedListener(EventTextWatcher(this, 0))
        binding.etPaid.addTextChangedListener(EventTextWatcher(this, 1))
        binding.etDesc.addTextChangedListener(EventTextWatcher(this, 2))
        binding.etTitle.addTextChangedListener(EventTextWatcher(this, 3))
        binding.tvUnlimit.setOnClickListener(CreateEventClickListener(this, 9))
        binding.tvLimit.setOnClickListener(CreateEventClickListener(this, 10))
        binding.tvFree.setOnClickListener(CreateEventClickListener(this, 11))
        binding.tvPaid.setOnClickListener(CreateEventClickListener(this, 12))
        binding.llSelectLocation.setOnClickListener(CreateEventClickListener(this, 13))
        binding.ivBack.setOnClickListener(CreateEventClickListener(this, 2))
        binding.tvPost.setOnClickListener(CreateEventClickListener(this, 0))
        binding.ivAdd.setOnClickListener(CreateEventClickListener(this, 3))
        binding.ctlDuration.setOnClickListener(CreateEventClickListener(this, 4))
        binding.ctlStartDate.setOnClickListener(CreateEventClickListener(this, 5))
        binding.ctlType.setOnClickListener(CreateEventClickListener(this, 6))
        binding.tvCurrentType.setOnClickListener(CreateEventClickListener(this, 7))
        binding.tvType2.setOnClickListener(CreateEventClickListener(this, 8))
    }

    override fun initData() {
    }

    /**
     * 判断发布按钮是否可用
     */
    fun refreshSubmitState() {
        // Every field is re-read from the views on each call, so this method can be called from
        // any update path without extra state.
        val sdesc: String = binding.etDesc.getText().toString()
        val sTitle: String = binding.etTitle.getText().toString()
        // 没有选择位置
        val isLocationEmpty: Boolean = selectedLocation == null && TextUtils.isEmpty(locationText)
        // 没有选择图片
        val isImageEmpty: Boolean = selectedImages.size == 0
        // 没有选择时间
        val isStartEmpty: Boolean = startCalendar == null
        // 没有选择duration
        val isDurationEmpty: Boolean =
            getString(R.string.Community_CreateEvent_DurationBtn) == binding.tvDuration.getText()
                .toString()
        // 判断 Unlimit 还是 limit 有输入值
        val isInputLimit: Boolean =
            if (!binding.tvLimit.isEnabled) TextUtils.isEmpty(binding.etLimit.getText().toString()
                    .trim()) else true
        // Traced: Limit selected with an empty box gives missing; Unlimit selected gives not
        // missing; if neither is selected, both views are enabled and the value counts as missing.
        val isLimitMissing: Boolean = if (!binding.tvUnlimit.isEnabled) false else isInputLimit
        // 判断 Free 还是 paid 有输入值
        val isInputPays: Boolean =
            if (!binding.tvPaid.isEnabled) TextUtils.isEmpty(binding.etPaid.getText().toString()
                    .trim()) else true
        val isPaidMissing: Boolean = if (!binding.tvFree.isEnabled) false else isInputPays

        // Posting is enabled only when none of the checks reports missing; the background drawable
        // changes along with the enabled state.
        if (TextUtils.isEmpty(sdesc) || isLocationEmpty || isImageEmpty || TextUtils.isEmpty(
                sTitle
            ) || isStartEmpty || isDurationEmpty || isLimitMissing || isPaidMissing
        ) {
            binding.tvPost.setEnabled(false)
            binding.tvPost.setBackgroundResource(R.drawable.corner_200_d0)
        } else {
            binding.tvPost.setEnabled(true)
            binding.tvPost.setBackgroundResource(R.drawable.corner_200_6d)
        }
    }


    /**
     * Neither requestCode nor resultCode is checked, so any result that carries data may set the
     * location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            val locationBean: LocationEntity.DataBean.ItemsBean? =
                data.getSerializableExtra("location") as LocationEntity.DataBean.ItemsBean?
            val locationStr: String? = data.getStringExtra("freeText")
            // A picked location wins over free text; if neither is present, the location stays as
            // it was, but the button is still re-checked.
            if (locationBean != null) {
                // 有选择本地位置，则展示并清除自由文本位置
                binding.tvLocation.setText(locationBean.name)
                binding.ivLocation.setImageResource(R.mipmap.icon_location_6d)
                locationText = null
                selectedLocation = locationBean
            } else if (!TextUtils.isEmpty(locationStr)) {
                // 自由文本位置信息
                binding.tvLocation.setText(locationStr)
                binding.ivLocation.setImageResource(R.mipmap.icon_location_6d)
                locationText = locationStr
                selectedLocation = null
            }

            // 检测按钮发布状态
            refreshSubmitState();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onMessageEvent(bean: DateLabel) {
        // Only "day" and "time" are special; every other label is treated as a duration. "day"
        // stores the date without updating the label or the button.
        if ("day" == bean.label) {
            // 选择的日期，相当于选中起始日期。
            this.startCalendar = bean.date
        } else if ("time" == bean.label) {
            // A time with no day taken yet uses the whole calendar; otherwise only the hour and
            // minute are copied, so a stored day at 00:00 plus a 14:05 time gives 14:05 on that
            // day.
            if (startCalendar == null) {
                startCalendar = bean.date
            } else {
                val hour = bean.date[Calendar.HOUR_OF_DAY]
                val minute = bean.date[Calendar.MINUTE]
                startCalendar!![Calendar.HOUR_OF_DAY] = hour
                startCalendar!![Calendar.MINUTE] = minute
            }

            binding.tvStartDate.setText(SteyDateUtil.formatCreateEventStartTime(startCalendar))
            // 检测发布按钮展示状态
            refreshSubmitState()
        } else {
            //duration
            durationHour = bean.date[Calendar.HOUR_OF_DAY]
            // The time-of-day fields are read as a length, so 01:45 becomes 1h45m, and the longest
            // duration possible is 23h59m.
            durationMinute = bean.date[Calendar.MINUTE]

            binding.tvDuration.setText(durationHour.toString() + "h" + durationMinute + "m")
            // 检测发布按钮展示状态
            refreshSubmitState()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to PermissionUtils, the same utility that starts the request in
        // onMessageEvent(ItemList).
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /*
     * 提交网络请求
     */
    fun submitEvent() {
        // Relies on startCalendar being set; refreshSubmitState keeps the post button disabled
        // while it is null.
        val projectId: String = SessionAccessor.getProjectId2()
        request.projectId = projectId
        request.privacy = privacy
        request.description = binding.etDesc.getText().toString().trim()
        request.title = binding.etTitle.getText().toString().trim()
        // The location is taken from the displayed text, so a picked place and free text are sent
        // in the same way.
        request.location = binding.tvLocation.getText().toString().trim()
        // Instant.toString yields a UTC ISO-8601 string, the same form initViews parses when
        // echoing an event.
        request.startTime = startCalendar!!.toInstant().toString()
        // The duration is added onto a copy of startCalendar, and the copy holds the end time.
        // For example, a 10:00 start with
        // 1h30m gives an end of 11:30. Calendar.add carries into the next day, so 23:30 plus 1h
        // gives 00:30.
        val endCalendar = startCalendar!!.clone() as Calendar
        endCalendar.add(Calendar.HOUR_OF_DAY, durationHour)
        endCalendar.add(Calendar.MINUTE, durationMinute)
        request.endTime = endCalendar.toInstant().toString()

        val client = ApiClient(20)
        // The body is the Gson JSON of request, and CreateEventCallback codes 1 and 2 are passed
        // as the two response handlers.
        client.postRequest(
            "https://gateway.example" + "/api/app" + "/community/event/create",
            CreateEventCallback(this, 1),
            CreateEventCallback(this, 2),
            EventPostResponse::class.java,
            GsonUtil.create().toJson(request),
            true,
            true
        )
    }

    fun showPhotoDialog() {
        val stringList = ArrayList<String>()
        stringList.add(getString(R.string.Label_TakePhoto))
        stringList.add(getString(R.string.Label_Album))

        // The options appear in the order take photo, then album, and CreateEventCallback code 0
        // receives the choice.
        val selectDialog: Dialog = SelectDialog(
            this, R.style.transparentFrameWindowStyle,
            CreateEventCallback(this, 0),
            stringList
        )
        // Showing a dialog on an activity that is finishing can fail, so the dialog is skipped in
        // that case.
        if (!isFinishing) {
            selectDialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ItemList) {
        // Requests the permissions named by event.prefix; PermissionResultHandler receives the
        // event so it can continue once the result arrives.
        PermissionUtils.requestPermission(
            this,
            event.prefix,
            PermissionResultHandler(event, this, 0)
        )
    }
}
