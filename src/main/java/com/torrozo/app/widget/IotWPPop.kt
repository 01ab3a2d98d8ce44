/*
 * Shows a bottom sheet with one water device's zone name, safety text, icon, text colour and last
 * record, all read from the device each time setUpView runs. Drawing happens once in onCreate and
 * again whenever a LabelHolder event names one of the device's controls, for as long as the popup
 * stays subscribed between onCreate and onDismiss. The tip row opens a web page, and the down
 * arrow closes the sheet.
 */
package com.torrozo.app.widget

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torrozo.app.R
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.entity.IotTemplateResponse
import app.event.LabelHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IotWPPop(val ctx: Context, val device: IotTemplateResponse.Device) : BottomPopupView(ctx) {
    private val mScale = 0.9f
    /**
     * The cap is 0.9 times the sum of the two XPopupUtils values, cut to an Int.
     */
    override fun getMaxHeight() = ((XPopupUtils.k(ctx) + XPopupUtils.s()) * mScale).toInt()

    override fun getImplLayoutId() = R.layout.pop_iot_water

    private val waterUrl = "https://www.brand.example/water"

    private lateinit var tvZoneName: TextView
    private lateinit var tvWaterSafe: TextView
    private lateinit var tvLastRecord: TextView
    private lateinit var ivWaterSafe: ImageView
    private lateinit var ivDown: ImageView
    private lateinit var llTip: LinearLayout

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)

        ivWaterSafe = findViewById(R.id.iv_water_safe)
        ivDown = findViewById(R.id.iv_down)
        tvWaterSafe = findViewById(R.id.tv_water_safe)
        tvZoneName = findViewById(R.id.tv_zone_name)
        tvLastRecord = findViewById(R.id.tv_last_record)
        llTip = findViewById(R.id.ll_tip)


        llTip.setOnClickListener { openWaterPage(this, it) }
        ivDown.setOnClickListener { closeClick(this, it) }

        setUpView()
    }

    override fun onDismiss() {
        EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelHolder?) {
        // An event whose text matches no control id of this device is ignored.
        val item = device.controls?.firstOrNull {
            it.id == event?.text
        }
        item?.let {
            setUpView()
        }
    }

    private fun setUpView() {
        tvZoneName.text = device.zoneName
        tvWaterSafe.text = device.getWPSafeText(ctx)
        tvLastRecord.text = device.getWPLastRecordText(ctx)
        ivWaterSafe.setImageResource(device.getWPSafeIcon())
        tvWaterSafe.setTextColor(device.getWPSafeTextColor(ctx))
    }

    companion object{
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun openWaterPage(ctx: IotWPPop, view: View) {
            // The activity is started from the Context passed to the constructor, and the page
            // address goes in under the "url" extra key.
            ctx.ctx.startActivity(
                Intent(ctx.ctx, WebViewActivity::class.java).putExtra("url", ctx.waterUrl)
            )
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun closeClick(ctx: IotWPPop, view: View) {
            ctx.dismiss()
        }
    }
}
