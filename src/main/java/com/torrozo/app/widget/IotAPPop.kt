/*
 * Shows a bottom sheet for one air purifier device, with its PM2.5 and CO2 readings and buttons
 * for power, a mode and three wind speeds. onCreate binds the views, subscribes to EventBus and
 * draws the current state once through setUpView, and onDismiss unsubscribes. Each button's
 * listener calls a companion function that vibrates and builds an IotPostRequest from the
 * session's space id, the device's zone and id, and the matching control id; runCommand then sends
 * it through ApiClient. Sending a command does not redraw anything; the views change only when a
 * LabelHolder event names one of this device's controls.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.IotTemplateResponse
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.utils.VibrateHelp
import app.api.ApiClient
import app.event.LabelHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Apart from its views, the popup keeps no state of its own: every redraw and every command value
 * is read from device at that moment.
 */
class IotAPPop(val ctx: Context, val device: IotTemplateResponse.Device) : BottomPopupView(ctx) {
    private val mScale = 0.9f
    /**
     * The height cap is 0.9 times the sum of the two XPopupUtils values, cut to an Int, so a sum
     * of 2000 gives 1800.
     */
    override fun getMaxHeight() = ((XPopupUtils.k(ctx) + XPopupUtils.s()) * mScale).toInt()

    override fun getImplLayoutId() = R.layout.pop_iot_ap

    private lateinit var flPower: FrameLayout
    private lateinit var flWindSpeed1: FrameLayout
    private lateinit var flWindSpeed2: FrameLayout
    private lateinit var flWindSpeed3: FrameLayout
    private lateinit var flWindMoon: FrameLayout
    private lateinit var tvPm25: TextView
    private lateinit var tvCo2: TextView
    private lateinit var ivDown: ImageView

    override fun onCreate() {
        super.onCreate()
        // This registration is paired with the unregister in onDismiss, so the popup stops
        // receiving events once it is closed.
        EventBus.getDefault().register(this)

        flPower = findViewById(R.id.fl_power)
        ivDown = findViewById(R.id.iv_down)
        flWindMoon = findViewById(R.id.fl_wind_moon)
        flWindSpeed1 = findViewById(R.id.fl_wind_speed1)
        flWindSpeed2 = findViewById(R.id.fl_wind_speed2)
        flWindSpeed3 = findViewById(R.id.fl_wind_speed3)
        tvPm25 = findViewById(R.id.tv_pm25_detail)
        tvCo2 = findViewById(R.id.tv_co2_detail)

        // Inside these lambdas, this is the popup, so each companion handler gets the instance
        // whose device and views it works on.
        ivDown.setOnClickListener { dismissClick(this, it) }
        flPower.setOnClickListener { powerClick(this, it) }
        flWindMoon.setOnClickListener { windMoonClick(this, it) }
        flWindSpeed1.setOnClickListener { windSpeed1Click(this, it) }
        flWindSpeed2.setOnClickListener { windSpeed2Click(this, it) }
        flWindSpeed3.setOnClickListener { windSpeed3Click(this, it) }

        setUpView()
    }

    override fun onDismiss() {
        // Unregistering comes before the base dismissal, so no event can redraw views that are
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelHolder?) {
        // Only an event whose text equals the id of one of this device's controls causes a redraw;
        // any other event is ignored, as is a device with no controls.
        val item = device.controls?.firstOrNull {
            it.id == event?.text
        }
        item?.let {
            setUpView()
        }
    }

    private fun setUpView() {
        val powerOn = device.isPowerOn()
        val isAPWindHaveMode = device.isAPHaveMode()
        val isAPWindMoon = device.isAPWindMoon()
        val isAPWindSpeed1 = device.isAPWindSpeed1()
        val isAPWindSpeed2 = device.isAPWindSpeed2()
        val isAPWindSpeed3 = device.isAPWindSpeed3()

        val apCo2Text = device.getAPCo2Text()
        tvCo2.text = apCo2Text
        tvCo2.setTextColor(device.getAPCo2TextColor(ctx, apCo2Text))

        val apPM25Text = device.getAPPM25Text()
        tvPm25.text = apPM25Text
        tvPm25.setTextColor(device.getAPPM25TextColor(ctx, apPM25Text))

        // The power button is never disabled, so it is the only control that still works while the
        // device is off.
        flPower.setBackgroundResource(if (powerOn) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)

        // The mode button is removed from the layout (GONE) for devices without a mode, and when
        // the power is off it is disabled, which stops its click listener from firing.
        flWindMoon.visibility = if (isAPWindHaveMode) View.VISIBLE else View.GONE
        flWindMoon.isEnabled = powerOn
        flWindMoon.setBackgroundResource(if (powerOn && isAPWindMoon) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)

        flWindSpeed1.isEnabled = powerOn
        // A speed button is blue only if the power is on, that speed is active and the mode is
        // off. With the power on, the mode active and speed 2 reported, all three speed buttons
        // stay gray.
        flWindSpeed1.setBackgroundResource(if (powerOn && isAPWindSpeed1 && !isAPWindMoon) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
        flWindSpeed2.isEnabled = powerOn
        flWindSpeed2.setBackgroundResource(if (powerOn && isAPWindSpeed2 && !isAPWindMoon) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
        flWindSpeed3.isEnabled = powerOn
        flWindSpeed3.setBackgroundResource(if (powerOn && isAPWindSpeed3 && !isAPWindMoon) R.drawable.iot_blue_bg_select else R.drawable.iot_gray_bg_unselect)
    }

    private fun runCommand(postRequest: IotPostRequest, isPower: Boolean) {
        // isPower is passed on as handleCommandResult's needToast flag, so only power commands
        // show a toast. Failures go to ignoreResult, which does nothing.
        ApiClient(requestTag = 20).runIotCommand(
            iotRequest = postRequest,
            iotCommandHandler = { resultEntity: DefaultEntity ->
                handleCommandResult(isPower, postRequest, this, resultEntity)
            },
            errorDispatcher = { resultEntity: DefaultEntity ->
                ignoreResult(resultEntity)
            }
        )

    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun ignoreResult(resultEntity: DefaultEntity) {

        }

        /**
         * The toast runs only for power commands that succeed. It picks on or off from the value
         * that was sent: a device that was off sent "true", which parses as true and shows the on
         * toast. If the popup has no context, the toast text is null.
         */
        fun handleCommandResult(needToast: Boolean, postRequest: IotPostRequest, ctx: IotAPPop, resultEntity: DefaultEntity) {
            if (needToast) {
                if (postRequest.value?.toBoolean() == true) {
                    val toast = SteyIotToast(
                        ctx.context?.getString(R.string.Room_AirPurifier_OnToast),
                        R.layout.toast_iot_light_on,
                        R.mipmap.icon_toast_light_on,
                        false
                    )
                    toast.show(1500)
                } else {
                    val toast = SteyIotToast(
                        ctx.context?.getString(R.string.Room_AirPurifier_OffToast),
                        R.layout.toast_iot_light_off,
                        R.mipmap.icon_toast_light_off,
                        false
                    )
                    toast.show(1500)
                }
            }
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun dismissClick(ctx: IotAPPop, view: View) {
            ctx.dismiss()
        }
        /**
         * The value sent is the reverse of the power state read at click time: a device that is on
         * sends "false".
         */
        @JvmStatic fun powerClick(ctx: IotAPPop, view: View) {
            VibrateHelp.vSimple(ctx.context, 60)
            ctx.runCommand(IotPostRequest(
                spaceId = SessionAccessor.getSpaceId(),
                zoneId = ctx.device.zoneId,
                zoneDeviceId = ctx.device.id,
                zoneDeviceControlId = ctx.device.getPowerControlId(),
                value = (!ctx.device.isPowerOn()).toString()
            ), true)
        }
        /**
         * Unlike power, this sends whatever value the device returns for its mode control, with no
         * toast.
         */
        @JvmStatic fun windMoonClick(ctx: IotAPPop, view: View) {
            VibrateHelp.vSimple(ctx.context, 60)
            ctx.runCommand(IotPostRequest(
                spaceId = SessionAccessor.getSpaceId(),
                zoneId = ctx.device.zoneId,
                zoneDeviceId = ctx.device.id,
                zoneDeviceControlId = ctx.device.getAPWindMoonControlId(),
                value = ctx.device.getAPWindMoonValue()
            ), false)
        }
        @JvmStatic fun windSpeed1Click(ctx: IotAPPop, view: View) {
            VibrateHelp.vSimple(ctx.context, 60)
            ctx.runCommand(IotPostRequest(
                spaceId = SessionAccessor.getSpaceId(),
                zoneId = ctx.device.zoneId,
                zoneDeviceId = ctx.device.id,
                zoneDeviceControlId = ctx.device.getAPWindSpeedControlId(),
                value = ctx.device.getAPWindSpeed1Value()
            ), false)
            // If the device has a mode and is not in manual, a second command sets the mode
            // control to the manual value, right after the speed command. The same step follows
            // each of the three speed buttons.
            if (!ctx.device.isAPManual() && ctx.device.isAPHaveMode()) {
                ctx.runCommand(IotPostRequest(
                    spaceId = SessionAccessor.getSpaceId(),
                    zoneId = ctx.device.zoneId,
                    zoneDeviceId = ctx.device.id,
                    zoneDeviceControlId = ctx.device.getAPWindMoonControlId(),
                    value = ctx.device.getAPWindManualValue()
                ), false)
            }
        }
        @JvmStatic fun windSpeed2Click(ctx: IotAPPop, view: View) {
            VibrateHelp.vSimple(ctx.context, 60)
            ctx.runCommand(IotPostRequest(
                spaceId = SessionAccessor.getSpaceId(),
                zoneId = ctx.device.zoneId,
                zoneDeviceId = ctx.device.id,
                zoneDeviceControlId = ctx.device.getAPWindSpeedControlId(),
                value = ctx.device.getAPWindSpeed2Value()
            ), false)
            if (!ctx.device.isAPManual() && ctx.device.isAPHaveMode()) {
                ctx.runCommand(IotPostRequest(
                    spaceId = SessionAccessor.getSpaceId(),
                    zoneId = ctx.device.zoneId,
                    zoneDeviceId = ctx.device.id,
                    zoneDeviceControlId = ctx.device.getAPWindMoonControlId(),
                    value = ctx.device.getAPWindManualValue()
                ), false)
            }
        }
        @JvmStatic fun windSpeed3Click(ctx: IotAPPop, view: View) {
            VibrateHelp.vSimple(ctx.context, 60)
            ctx.runCommand(IotPostRequest(
                spaceId = SessionAccessor.getSpaceId(),
                zoneId = ctx.device.zoneId,
                zoneDeviceId = ctx.device.id,
                zoneDeviceControlId = ctx.device.getAPWindSpeedControlId(),
                value = ctx.device.getAPWindSpeed3Value()
            ), false)
            if (!ctx.device.isAPManual() && ctx.device.isAPHaveMode()) {
                ctx.runCommand(IotPostRequest(
                    spaceId = SessionAccessor.getSpaceId(),
                    zoneId = ctx.device.zoneId,
                    zoneDeviceId = ctx.device.id,
                    zoneDeviceControlId = ctx.device.getAPWindMoonControlId(),
                    value = ctx.device.getAPWindManualValue()
                ), false)
            }
        }
    

        /** A command's failure, ignored as ignoreResult does. */
        @JvmStatic
        fun onControlError(resultEntity: DefaultEntity) = ignoreResult(resultEntity)
    }
}
