/*
 * Shows a bottom sheet that controls one or two air-conditioning or floor-heating devices, taken
 * from the first two entries of the devices list. setUpView reads the current device's state and
 * redraws every control. It runs at creation, after each completed swap animation between the two
 * room rows, and whenever an EventBus LabelHolder names a control of any device. User actions on
 * the arc seek bar and the power, wind and mode buttons each build an IotPostRequest and send it
 * through runCommand. The screen is not redrawn from the reply, so the new state appears only when
 * a later event triggers setUpView.
 */
package com.torrozo.app.widget

import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import app.api.ApiClient
import org.greenrobot.eventbus.EventBus
import app.event.LabelHolder
import logging.AppLogger
import app.text.StringFormatter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.IotTemplateResponse
import com.torrozo.app.utils.ScreenUtil
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.utils.StringUtil
import com.torrozo.app.utils.VibrateHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A bottom popup whose devices list is read again on every setUpView call, so replacing it takes
 * effect on the next refresh. Only indexes 0 and 1 are ever used.
 */
class IotACPop(
    val ctx: Context,
    var devices: List<IotTemplateResponse.Device>
) : BottomPopupView(ctx) {
    /**
     * Shared by getMaxHeight and the seek bar margin, so the popup height and the arc's end margin
     * scale together.
     */
    private val mScale = 0.9f

    private lateinit var arcSeekBar: ArcSeekBar
    private lateinit var llTempGreen: LinearLayout
    private lateinit var tvTempGreen: TextView
    private lateinit var ivDown: ImageView
    private lateinit var flPower: FrameLayout
    private lateinit var ivAc: ImageView
    private lateinit var tvAc: TextView
    private lateinit var ivBg: ImageView
    private lateinit var flWind: FrameLayout
    private lateinit var ivWind: ImageView
    private lateinit var tvWind: TextView
    private lateinit var flMode: FrameLayout
    private lateinit var ivMode: ImageView
    private lateinit var tvMode: TextView
    private lateinit var motionLayout: MotionLayout

    private lateinit var tvRoom1: TextView
    private lateinit var tvRoom2: TextView
    private lateinit var ivRoomArrow1: ImageView
    private lateinit var ivRoomArrow2: ImageView
    private lateinit var tvTemperature1: TextView
    private lateinit var tvTemperature2: TextView

    /**
     * The first and second devices in the list. device2 is null when the list holds only one.
     */
    private var device1: IotTemplateResponse.Device? = null
    private var device2: IotTemplateResponse.Device? = null
    /**
     * The device whose state the controls show and whose ids every command uses. It is device2
     * when isDevice1AtBottom is set, otherwise device1.
     */
    private var currentDevice: IotTemplateResponse.Device? = null
    /**
     * Snapshots of currentDevice taken in setUpView. The click handlers and seek bar callbacks
     * read these rather than the device, so they are only as fresh as the last refresh.
     */
    private var isOn: Boolean = false
    private var currentWind: String? = null
    private var currentMode: String? = null
    /**
     * Each of these is true only for the matching mode on an "air_conditional" panel. A
     * floor-heating panel leaves all four false whatever its mode string is.
     */
    private var isCoolMode = false
    private var isHeatMode = false
    private var isDryMode = false
    private var isFanMode = false
    /**
     * Holds the temperature last reported by onProgressChanged. The stop-tracking and single-tap
     * callbacks send this value.
     */
    private lateinit var mCurrentTemperature: String
    private val mHandler = Handler(Looper.getMainLooper())

    // Hides the recommended-temperature tip
    private val runnable = Runnable {
        llTempGreen.visibility = View.GONE
    }

    /**
     * The allowed mode and wind-speed values, in the order the mode and wind buttons step through
     * them. Both are reloaded from currentDevice in setUpView.
     */
    private var acModeList: List<String>? = null
    private var windList: List<String>? = null

    /**
     * Flipped on every completed MotionLayout transition. When true, row 2 shows currentDevice
     * (device2) and row 1 shows device1 as the inactive room.
     */
    private var isDevice1AtBottom = false

    /**
     * Builds the background image matrix from seek bar progress. ratio = v / 100, and the scale
     * factor is ratio + 0.8 about the point (width, height / 2). For example, progress 50 gives a
     * factor of 1.3, so the picture grows toward the left as the temperature rises.
     */
    private fun getCurrentMatrixByProgress(v: Float): Matrix {
        val matrix = Matrix()
        val ratio = v / 100
        matrix.setTranslate(-width * ratio, 0.0f)
        val f = ratio + 0.8f
        matrix.setScale(f, f, width.toFloat(), (height / 2).toFloat())
        return matrix
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_iot_ac
    }

    /**
     * Returns mScale times the sum of the two XPopupUtils values. For example, a sum of 2000 px
     * gives a cap of 1800 px.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = XPopupUtils.k(ctx) + XPopupUtils.s()
        val maxHeight = (screenHeight * mScale).toInt()
        return maxHeight
    }

    override fun onCreate() {
        super.onCreate()

        // Registered before the first setUpView so LabelHolder events can refresh the panel.
        // onDismiss unregisters it, which keeps the two calls paired.
        EventBus.getDefault().register(this)

        arcSeekBar = findViewById(R.id.arcSeekBar)
        // Called right after arcSeekBar is assigned, because the listener it adds reads the bar
        // once layout has run.
        setArcSeekBarMargin()
        ivDown = findViewById(R.id.iv_down)
        flPower = findViewById(R.id.fl_power)
        flWind = findViewById(R.id.fl_wind)
        ivWind = findViewById(R.id.iv_wind)
        tvMode = findViewById(R.id.tv_mode)
        tvWind = findViewById(R.id.tv_wind)
        ivMode = findViewById(R.id.iv_mode)
        flMode = findViewById(R.id.fl_mode)
        tvAc = findViewById(R.id.tv_ac)
        tvRoom1 = findViewById(R.id.tv_room1)
        tvRoom2 = findViewById(R.id.tv_room2)
        ivRoomArrow1 = findViewById(R.id.iv_room_arrow1)
        ivRoomArrow2 = findViewById(R.id.iv_room_arrow2)
        tvTemperature1 = findViewById(R.id.tv_temperature1)
        tvTemperature2 = findViewById(R.id.tv_temperature2)
        ivBg = findViewById(R.id.iv_bg)
        ivDown = findViewById(R.id.iv_down)
        ivAc = findViewById(R.id.iv_ac)
        llTempGreen = findViewById(R.id.ll_temp_green)
        tvTempGreen = findViewById(R.id.tv_temp_green)
        motionLayout = findViewById(R.id.motionLayout)

        ivDown.setOnClickListener { onFirstButtonClick(this, it) }
        arcSeekBar.setOnChangeListener(object : ArcSeekBar.OnChangeListener {
            override fun onStartTrackingTouch(isCanDrag: Boolean) {
                if (isCanDrag) {
                    // The tip appears only when a drag is allowed and the device is on in cool or
                    // heat mode. Otherwise it is hidden, because tvTempGreen holds an empty
                    // message for the other modes.
                    llTempGreen.visibility = if (isOn && (isCoolMode || isHeatMode)) View.VISIBLE else View.GONE
                }
            }

            override fun onProgressChanged(
                progress: Float,
                currentAngle: Float,
                fromUser: Boolean
            ) {
                // Converts the arc position to a temperature string and writes it to whichever row
                // currently holds currentDevice. That is row 2 when isDevice1AtBottom is set,
                // otherwise row 1.
                mCurrentTemperature = arcSeekBar.getTempByProgress(progress)

                if (isDevice1AtBottom) {
                    tvTemperature2.text = StringUtil.getTemperatureString(mCurrentTemperature)
                } else {
                    tvTemperature1.text = StringUtil.getTemperatureString(mCurrentTemperature)
                }
                // Keeps the background scale in step with the dragged value, using the same
                // mapping setUpView applies to the stored target.
                ivBg.imageMatrix = getCurrentMatrixByProgress(progress)
            }

            override fun onStopTrackingTouch(isCanDrag: Boolean) {
                if (isCanDrag) {
                    // Sends the target temperature once, when the finger lifts, rather than on
                    // every progress step. isPower is false, so no toast follows.
                    runCommand(IotPostRequest(SessionAccessor.getSpaceId(), currentDevice!!.zoneId, currentDevice!!.id, currentDevice!!.getACTargetTempControlId(), mCurrentTemperature), false)

                    llTempGreen.visibility = View.GONE
                }
            }

            override fun onSingleTapUp() {
                // A tap sends whatever mCurrentTemperature the bar's last progress change
                // produced, with the same request shape as the drag release.
                runCommand(IotPostRequest(SessionAccessor.getSpaceId(), currentDevice!!.zoneId, currentDevice!!.id, currentDevice!!.getACTargetTempControlId(), mCurrentTemperature), false)

                llTempGreen.visibility = View.GONE
            }
        })

        flPower.setOnClickListener { onSecondButtonClick(this, it) }
        flWind.setOnClickListener { onThirdButtonClick(this, it) }
        flMode.setOnClickListener { onFourthButtonClick(this, it) }

        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {

            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {

            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int
            ) {
                // A transition that completes in either direction swaps which device is current.
                // The full redraw then rebinds every control to the newly chosen device.
                isDevice1AtBottom = !isDevice1AtBottom

                setUpView()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {

            }
        })

        setUpView()
    }

    override fun onDismiss() {
        super.onDismiss()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Fires the request and, on success, hands it to showCommandToast. The failure callback is
     * empty, so errors are silent and the controls keep their previous state.
     */
    private fun runCommand(request: IotPostRequest, isPower: Boolean) {
        ApiClient(20).runIotCommand(request, { entity ->
            showCommandToast(isPower, request, entity)
        }, {

        })
    }

    /**
     * Only power commands produce a toast. The request value is parsed with toBoolean, so "true"
     * in any letter case shows the on toast and any other value shows the off toast. Because
     * onSecondButtonClick sends the inverted power state, "true" means the device is being
     * switched on.
     */
    fun showCommandToast(isPower: Boolean, request: IotPostRequest, entity: DefaultEntity) {
        if (isPower) {
            if (request.value?.toBoolean() == true) {
                SteyIotToast(context?.getString(R.string.Room_AC_OnToast), R.layout.toast_iot_light_on, R.mipmap.icon_toast_light_on, false).show(1500)
            } else {
                SteyIotToast(context?.getString(R.string.Room_AC_OffToast), R.layout.toast_iot_light_off, R.mipmap.icon_toast_light_off, false).show(1500)
            }
        }
    }

    private fun setArcSeekBarMargin() {
        arcSeekBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after the first layout pass, when the bar has its size, to compute the end
            // margin from mScale. It then removes itself so the margin is set only once.
            override fun onGlobalLayout() {
                ScreenUtil.setMargins(arcSeekBar, 0, 0, arcSeekBar.getCustomMarginEnd(mScale), 0)
                arcSeekBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setUpView() {

        // With an empty list, every view keeps its layout defaults and currentDevice stays as it
        // was.
        if (devices.isEmpty()) {
            return
        } else if (devices.size == 1) {
            device1 = devices[0]
            device2 = null
        } else {
            device1 = devices[0]
            device2 = devices[1]
        }

        // device2!! requires a second device whenever isDevice1AtBottom is set, which the swap
        // animation produces.
        currentDevice = if (isDevice1AtBottom) device2!! else device1!!

        val isWindSpeed1 = currentDevice!!.isWindSpeed1()
        val isWindSpeed2 = currentDevice!!.isWindSpeed2()
        val isWindSpeed3 = currentDevice!!.isWindSpeed3()
        val panelMode = currentDevice!!.getPanelMode()
        var maxTemp = currentDevice!!.getACTempMax()
        val minTemp = currentDevice!!.getACTempMin()
        val precision = currentDevice!!.getACPrecision()
        acModeList = currentDevice!!.getACModeValueBound()
        windList = currentDevice!!.getACWindSpeedValueBound()
        isOn = currentDevice!!.isPowerOn()
        currentWind = currentDevice!!.getCurrentWindSpeed()
        currentMode = currentDevice!!.getACMode()
        // Mode flags need both the mode string and an "air_conditional" panel. For example, mode
        // "cool" on a "floor_heating" panel gives isCoolMode = false.
        isCoolMode = currentMode == "cool" && panelMode == "air_conditional"
        isHeatMode = currentMode == "heat" && panelMode == "air_conditional"
        isDryMode = currentMode == "dry" && panelMode == "air_conditional"
        isFanMode = currentMode == "fan" && panelMode == "air_conditional"
        // The icon is chosen by power state first, then panel type, then mode. When the device is
        // off, every case uses a gray variant. "dry", "fan" and unknown modes use gray icons even
        // when the device is on.
        val iotImage = if (isOn) when (panelMode) {
            "air_conditional" -> when (currentMode) {
                "auto" -> R.mipmap.icon_iot_ac_auto2
                "dry" -> R.mipmap.icon_iot_ac_dry2_gray
                "cool" -> R.mipmap.icon_iot_ac_code2
                "heat" -> R.mipmap.icon_iot_ac_heat2
                "fan" -> R.mipmap.icon_iot_ac_default2_gray
                else -> R.mipmap.icon_iot_ac_default2_gray
            }
            "floor_heating" -> R.mipmap.icon_iot_ac_floor_heat2
            else -> R.mipmap.icon_iot_ac_default2_gray
        } else when (panelMode) {
            "air_conditional" -> when (currentMode) {
                "auto" -> R.mipmap.icon_iot_ac_auto2_gray
                "dry" -> R.mipmap.icon_iot_ac_dry2_gray
                "cool" -> R.mipmap.icon_iot_ac_code2_gray
                "heat" -> R.mipmap.icon_iot_ac_heat2_gray
                "fan" -> R.mipmap.icon_iot_ac_default2_gray
                else -> R.mipmap.icon_iot_ac_default2_gray
            }
            "floor_heating" -> R.mipmap.icon_iot_ac_floor_heat2_gray
            else -> R.mipmap.icon_iot_ac_default2_gray
        }
        val targetTemperature = currentDevice!!.getACTargetTempValue()
        // The stored target temperature is converted to arc progress here. The same value sets the
        // seek bar position and the background matrix below.
        val progress = arcSeekBar.getProgressByTemperature(targetTemperature)
        val msg = if (isCoolMode) {
            Html.fromHtml(ctx.getString(R.string.Android_Room_AC_TemperatureTip1))
        } else if (isHeatMode) {
            Html.fromHtml(ctx.getString(R.string.Android_Room_AC_TemperatureTip2))
        } else ""
        tvTempGreen.text = msg
        flPower.setBackgroundResource(if (isOn) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
        ivAc.setImageResource(iotImage)
        tvAc.text = if (panelMode == "floor_heating") ctx.getString(R.string.Room_AC_FloorHeatingLabel) else ctx.getString(R.string.Room_ACLabel)
        // The background picture shows only while the device is on and in a mode other than dry or
        // fan.
        ivBg.visibility = if (isDryMode || isFanMode || !isOn) View.GONE else View.VISIBLE
        ivBg.imageMatrix = getCurrentMatrixByProgress(progress.toFloat())
        // Wind and mode buttons stay clickable only while the device is on. Their backgrounds
        // follow the same rule.
        flWind.isEnabled = isOn
        // The elvis binds tighter than the comparison, so this reads as (size or 0) > 1. A null
        // list or a single speed hides the wind button, since there would be nothing to cycle
        // through.
        flWind.visibility = if (panelMode == "air_conditional" && windList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        flWind.setBackgroundResource(if (isOn) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
        tvWind.visibility = if (panelMode == "air_conditional" && windList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        ivWind.visibility = if (panelMode == "air_conditional" && windList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        // If no speed check matches, setImageResource is not called and the icon keeps whatever
        // image it showed before.
        if (isWindSpeed1) {
            ivWind.setImageResource(R.mipmap.icon_iot_ac_wind1)
        } else if (isWindSpeed2) {
            ivWind.setImageResource(R.mipmap.icon_iot_ac_wind2)
        } else if (isWindSpeed3) {
            ivWind.setImageResource(R.mipmap.icon_iot_ac_wind3)
        }

        flMode.isEnabled = isOn
        flMode.visibility = if (panelMode == "air_conditional" && acModeList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        flMode.setBackgroundResource(if (isOn) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
        tvMode.visibility = if (panelMode == "air_conditional" && acModeList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        ivMode.visibility = if (panelMode == "air_conditional" && acModeList?.size ?: 0 > 1) View.VISIBLE else View.GONE
        // Any mode other than cool, heat, dry or auto, including null, falls through to the fan
        // icon.
        if (currentMode == "cool") {
            ivMode.setImageResource(R.mipmap.icon_iot_ac_mode_cool)
        } else if (currentMode == "heat") {
            ivMode.setImageResource(R.mipmap.icon_iot_ac_mode_heat)
        } else if (currentMode == "dry") {
            ivMode.setImageResource(R.mipmap.icon_iot_ac_mode_dry)
        } else if (currentMode == "auto") {
            ivMode.setImageResource(R.mipmap.icon_iot_ac_mode_auto)
        } else {
            ivMode.setImageResource(R.mipmap.icon_iot_ac_mode_fan)
        }

        arcSeekBar.setPrecision(precision)
        arcSeekBar.setMaxTemp(maxTemp)
        arcSeekBar.setMinTemp(minTemp)
        // Dragging and tapping the arc are disabled when the device is off or in dry or fan mode,
        // where no temperature is sent.
        arcSeekBar.isEnabledDrag = !(isDryMode || isFanMode) && isOn
        arcSeekBar.isEnabledSingle = !(isDryMode || isFanMode) && isOn
        arcSeekBar.setProgress(progress)
        // The cool and heat branches are tested before "floor_heating". Those two flags are only
        // true on an "air_conditional" panel, so a floor-heating panel always reaches its own
        // branch. Dry and fan always draw gray, while the other branches use the active color only
        // when the device is on.
        if (isCoolMode) {
            arcSeekBar.setShowGreen(isOn, isOn, 26, 30, 26)
            arcSeekBar.setProgressColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            arcSeekBar.setThumbColor(ContextCompat.getColor(ctx, R.color.color_5e), isOn)
        } else if (isHeatMode) {
            arcSeekBar.setShowGreen(isOn, isOn, 16, 25, 25)
            arcSeekBar.setProgressColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            arcSeekBar.setThumbColor(ContextCompat.getColor(ctx, R.color.color_5e), isOn)
        } else if (panelMode == "floor_heating") {
            arcSeekBar.setShowGreen(false, isOn, 16, 30, 26)
            arcSeekBar.setProgressColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            arcSeekBar.setThumbColor(ContextCompat.getColor(ctx, R.color.color_5e), isOn)
        } else if (isDryMode || isFanMode) {
            arcSeekBar.setShowGreen(false, false, 0, 0, 0)
            arcSeekBar.setProgressColor(ContextCompat.getColor(ctx, R.color.color_5e))
            arcSeekBar.setThumbColor(ContextCompat.getColor(ctx, R.color.color_5e), false)
        } else {
            arcSeekBar.setShowGreen(false, false, 0, 0, 0)
            arcSeekBar.setProgressColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            arcSeekBar.setThumbColor(ContextCompat.getColor(ctx, R.color.color_5e), isOn)
        }

        // Two-row layout: the non-current device is drawn gray, with its zone name followed by an
        // on or off label. The current device's row is colored by its power state and shows the
        // target temperature that the seek bar edits.
        if (isDevice1AtBottom) {
            val isPowerOn1 = device1!!.isPowerOn()
            val temp1 = device1!!.getACTargetTempValue()
            val zoneName1 = StringFormatter.concat(device1!!.zoneName, " · ", if (isPowerOn1) ctx.getString(R.string.Room_AC_OnLabel) else ctx.getString(R.string.Room_AC_OffLabel))
            tvRoom1.text = zoneName1
            tvRoom1.setTextColor(ContextCompat.getColor(ctx, R.color.color_5e))
            ivRoomArrow1.setImageResource(R.mipmap.icon_iot_room_arrow_gray)
            tvTemperature1.text = StringUtil.getTemperatureString(temp1)
            tvTemperature1.setTextColor(ContextCompat.getColor(ctx, R.color.color_5e))

            tvRoom2.text = currentDevice!!.zoneName
            tvRoom2.setTextColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            ivRoomArrow2.setImageResource(if (isOn) R.mipmap.icon_iot_room_arrow else R.mipmap.icon_iot_room_arrow_gray)
            tvTemperature2.text = StringUtil.getTemperatureString(targetTemperature)
            tvTemperature2.setTextColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
        } else {
            // With a single device, row 2 is hidden. In the shown code, nothing sets these views
            // back to visible.
            if (device2 != null) {
                val isPowerOn2 = device2!!.isPowerOn()
                val temp2 = device2!!.getACTargetTempValue()
                val zoneName2 = StringFormatter.concat(device2!!.zoneName, " · ", if (isPowerOn2) ctx.getString(R.string.Room_AC_OnLabel) else ctx.getString(R.string.Room_AC_OffLabel))
                tvRoom2.text = zoneName2
                tvRoom2.setTextColor(ContextCompat.getColor(ctx, R.color.color_5e))
                ivRoomArrow2.setImageResource(R.mipmap.icon_iot_room_arrow_gray)
                tvTemperature2.text = StringUtil.getTemperatureString(temp2)
                tvTemperature2.setTextColor(ContextCompat.getColor(ctx, R.color.color_5e))
            } else {
                tvRoom2.visibility = View.GONE
                ivRoomArrow2.visibility = View.GONE
                tvTemperature2.visibility = View.GONE
            }

            tvRoom1.text = currentDevice!!.zoneName
            tvRoom1.setTextColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
            ivRoomArrow1.setImageResource(if (isOn) R.mipmap.icon_iot_room_arrow else R.mipmap.icon_iot_room_arrow_gray)
            tvTemperature1.text = StringUtil.getTemperatureString(targetTemperature)
            tvTemperature1.setTextColor(if (isOn) ContextCompat.getColor(ctx, R.color.color_6c) else ContextCompat.getColor(ctx, R.color.color_5e))
        }
    }

    /**
     * Delivered on the main thread, so setUpView can touch views directly. The popup refreshes
     * when the event text equals the id of any control on any device in the list. Events about
     * other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelHolder?) {
        var isExit = false
        // The loop does not stop at the first match. Extra matches only set the flag again, so
        // setUpView still runs once.
        for (device in devices) {
            val response = device.controls?.find {
                it.id == event?.text
            }
            if (response != null) {
                isExit = true
            }
        }
        if (isExit) setUpView()
    }

    companion object {
        /** The down arrow: closes the panel. */
        @JvmStatic
        fun onFirstButtonClick(popup: IotACPop, v: View?) {
            popup.dismiss()
        }

        /** Power, as the popup wires it. */
        @JvmStatic
        fun onSecondButtonClick(popup: IotACPop, v: View?) = with(popup) {
            VibrateHelp.vSimple(context, 60)
            // The new power value is the inverse of the device's current state as text, for
            // example "false" when the device is on. isPower = true makes the success path show
            // the on or off toast.
            runCommand(IotPostRequest(SessionAccessor.getSpaceId(), currentDevice!!.zoneId, currentDevice!!.id, currentDevice!!.getPowerControlId(), (!currentDevice!!.isPowerOn()).toString()), true)
        }

        /** Wind speed, as the popup wires it: the next speed in the list. */
        @JvmStatic
        fun onThirdButtonClick(popup: IotACPop, v: View?) = with(popup) {
            if (windList != null) {
                VibrateHelp.vSimple(context, 60)
                AppLogger.d("onCreate: ${currentMode},${windList}")
                // Nothing is sent when the current speed is empty or missing from the list,
                // although the vibration and log still happen.
                if (!TextUtils.isEmpty(currentWind) && windList!!.contains(currentWind!!)) {
                    var index = windList!!.indexOf(currentWind!!) + 1
                    // Steps to the next speed and wraps at the end. With [low, mid, high] and
                    // current "high", index 3 passes lastIndex 2 and resets to 0, so "low" is
                    // sent.
                    if (index > windList!!.lastIndex) index = 0
                    val next = windList!![index]
                    runCommand(IotPostRequest(SessionAccessor.getSpaceId(), currentDevice!!.zoneId, currentDevice!!.id, currentDevice!!.getACWindSpeedControlId(), next), false)
                }
            }
        }

        /** Mode, as the popup wires it: the next mode in the list. */
        @JvmStatic
        fun onFourthButtonClick(popup: IotACPop, v: View?) = with(popup) {
            if (acModeList != null) {
                VibrateHelp.vSimple(context, 60)
                AppLogger.d("onCreate: ${currentMode},${acModeList}")
                // Same cycle as the wind button, over acModeList. With [cool, heat, auto] and
                // current "auto", the index wraps to 0 and "cool" is sent. An empty or unlisted
                // current mode sends nothing.
                if (!TextUtils.isEmpty(currentMode) && acModeList!!.contains(currentMode!!)) {
                    var index = acModeList!!.indexOf(currentMode!!) + 1
                    if (index > acModeList!!.lastIndex) index = 0
                    val next = acModeList!![index]
                    runCommand(IotPostRequest(SessionAccessor.getSpaceId(), currentDevice!!.zoneId, currentDevice!!.id, currentDevice!!.getACModeControlId(), next), false)
                }
            }
        }

        /** The posted task that hides the recommended-temperature tip. */
        @JvmStatic
        fun onPostedTask(popup: IotACPop) {
            // Calls the runnable synchronously instead of posting it, so the caller must be on the
            // main thread.
            popup.runnable.run()
        }

        /** A command's failure, ignored as runCommand does. */
        @JvmStatic
        fun onControlError(entity: DefaultEntity?) {
        }
    }
}
