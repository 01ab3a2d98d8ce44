/*
 * Binds IotViewBean items to one of six card layouts chosen by view type, and offers toast helpers
 * for on/off results. The view type numbers registered in init are the same numbers that convert
 * switches on, so each card's layout and its filling code stay paired. Every branch reads the
 * item's device after convert has returned early when it is null. Cards with a switch first set
 * its state without firing events, then attach an IotToggleListener that carries this adapter, the
 * item and a per-kind code. The companion helpers choose an on or off toast from the request's
 * value.
 */
package com.torrozo.app.activity.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import app.ui.IotToggleListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.torrozo.app.R
import com.torrozo.app.entity.IotPostRequest
import com.torrozo.app.entity.IotViewBean
import com.torrozo.app.utils.SteyIotToast
import com.torrozo.app.utils.StringUtil

/**
 * Passes 0 and null to the base adapter, so every layout comes from the addItemType calls below
 * and data is supplied later.
 */
class IotAdapter(val context: Context): BaseMultiItemQuickAdapter<IotViewBean, BaseViewHolder>(0, null) {
    init {
        // A type registered here needs a matching branch in convert, because the when there has no
        // else branch and would leave such a card unfilled.
        addItemType(6, R.layout.item_iot_card_default)
        addItemType(1, R.layout.item_iot_ac)
        addItemType(2, R.layout.item_iot_ap)
        addItemType(3, R.layout.item_iot_wp)
        addItemType(4, R.layout.item_iot_curtain)
        addItemType(5, R.layout.item_iot_onekeyswitch)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: IotViewBean?
    ) {
        // Returns before touching any view when the item or its device is null; the !! calls on
        // device in the branches below depend on this guard.
        if (item?.device == null){
            return
        }
        when(holder.itemViewType){
            // default card
            6 ->{
                holder.setText(R.id.tv_name, item.device?.nameT)
            }
            // air conditioner
            1 ->{
                // Comparing with true turns a null result into false, so an unknown power state
                // shows as off.
                val isACOn = item.device?.isPowerOn() == true
                val isDry =item.device?.getACMode() == "dry"
                val isFan =item.device?.getACMode() == "fan"
                holder.a(R.id.ctlItemView)
                holder.setText(R.id.tv_name, "${item.device?.zoneName}\n${item.device?.nameT}")
                holder.g(R.id.iv_type, item.device!!.getACItemIcon(isACOn))
                val viewSwitch: SwitchButton = holder.getView(R.id.switch_button)
                // The state is set before the new listener is attached, so filling a recycled card
                // does not fire the listener for this item; only user toggles reach it.
                viewSwitch.setCheckedNoEvent(isACOn)
                // The last argument tells the listener which kind of device it serves: 0 here, 1
                // for the air purifier and 2 for the one-key switch.
                viewSwitch.setOnCheckedChangeListener(IotToggleListener(this, item, 0))
                holder.i(R.id.tv_ac_temp, item.device!!.getTempColor(mContext))
                // dry and fan modes show on/off instead of a temperature
                holder.setText(
                    R.id.tv_ac_temp,
                    if (isDry || isFan){mContext.getString(if (isACOn)R.string.Label_On else R.string.Label_Off).uppercase()
                }else{StringUtil.getTemperatureString(item.device?.getACTargetTempValue())}
                )
            }

            // air purifier
            2 ->{
                val isPowerOn = item.device?.isPowerOn() == true
                holder.a(R.id.ctlItemView)
                holder.setText(R.id.tv_name, item.device?.nameT)
                // The AQI text is computed once and reused both for its color and for the label,
                // so the two always agree.
                val text = item.device!!.getAPAQIText()
                holder.i(R.id.tv_ac_temp, item.device!!.getAPAQIColor(mContext, text))
                val builder =
                    SpannableStringBuilder("AQI $text")
                // style the "AQI" label
                builder.setSpan(TextAppearanceSpan(context, R.style.text_32_bold_5e),0,3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_ac_temp, builder)
                holder.g(R.id.iv_type, if (isPowerOn) R.mipmap.icon_iot_ap else R.mipmap.icon_iot_ap_gray)
                val viewSwitch: SwitchButton = holder.getView(R.id.switch_button)
                viewSwitch.setCheckedNoEvent(isPowerOn)
                viewSwitch.setOnCheckedChangeListener(IotToggleListener(this, item, 1))
            }

            // water protection
            3 ->{
                holder.a(R.id.ctlItemView)
                holder.setText(R.id.tv_name, item.device?.nameT)
                holder.g(R.id.iv_type, R.mipmap.icon_iot_wp)
                holder.g(R.id.iv_water_safe, item.device!!.getWPSafeIcon())
                holder.setText(R.id.tv_safe, item.device!!.getWPSafeText(mContext))
                holder.i(R.id.tv_safe, item.device!!.getWPSafeTextColor(mContext))
            }

            // curtain
            4 ->{
                holder.a(R.id.ctlItemView)
                holder.a(R.id.iv_curtain_btn)
                holder.setText(R.id.tv_name, "${item.device?.zoneName}\n${item.device?.nameT}")
                // A clickTime of 0, 1 or 2 picks the on, pause or off button icon; any other value
                // falls back to the pause icon.
                holder.g(R.id.iv_curtain_btn, when(item.device!!.clickTime){
                    0 -> R.mipmap.icon_iot_curtain_on
                    1 -> R.mipmap.icon_iot_curtain_pause
                    2 -> R.mipmap.icon_iot_curtain_off
                    else -> R.mipmap.icon_iot_curtain_pause
                })
                // A name containing the Chinese substring, or "sheer" in any letter case, gets the
                // sheer curtain icon; all other curtains get the plain icon.
                if (item.device?.nameT?.contains("纱") == true || item.device?.nameT?.contains("sheer", true) == true){
                    holder.g(R.id.iv_type, R.mipmap.icon_iot_curtain_sheer)
                }else{
                    holder.g(R.id.iv_type, R.mipmap.icon_iot_curtain)
                }
            }

            // one-key switch
            5 -> {
                val isOneKeyOn = item.device?.isPowerOn() == true
                val isOneKeySupportIr =
                    item.device?.nameT?.contains("vent", true) == true || item.device?.nameT?.contains("通风") == true
                holder.setText(R.id.tv_name, item.device?.nameT)
                holder.g(R.id.iv_type, if (isOneKeyOn) R.mipmap.icon_iot_ac_default else R.mipmap.icon_iot_ac_default_gray)
                val viewSwitch: SwitchButton = holder.getView(R.id.switch_button)
                viewSwitch.setCheckedNoEvent(isOneKeyOn)
                viewSwitch.setOnCheckedChangeListener(IotToggleListener(this, item, 2))
                // The text color is set from the device before the text itself, as in the other
                // branches.
                holder.i(R.id.tv_ac_temp, item.device!!.getOneKeyTextColor(mContext))
                holder.setText(R.id.tv_ac_temp, item.device!!.getOneKeyText(mContext))
            }
        }
    }

    companion object{
        fun showLightToast(
            request: IotPostRequest,
            adapter: IotAdapter,
            name: String?
        ) {
            // String.toBoolean is true only for "true" in any letter case, so a null value or any
            // other string shows the off toast.
            if (request.value != null && request.value!!.toBoolean()) {
                SteyIotToast(
                    String.format(
                        adapter.mContext.getString(R.string.Android_Room_OnToast),
                        if (name != null) name else ""
                    ), R.layout.toast_iot_light_on, R.mipmap.icon_toast_light_on, false
                ).show(1500)
            } else {
                SteyIotToast(
                    String.format(
                        adapter.mContext.getString(R.string.Android_Room_OffToast),
                        if (name != null) name else ""
                    ), R.layout.toast_iot_light_off, R.mipmap.icon_toast_light_off, false
                ).show(1500)
            }
        }

        /**
         * Works like showLightToast but uses the air purifier strings and no name, while keeping
         * the light toast layouts and icons.
         */
        fun showAirPurifierToast(request: IotPostRequest, adapter: IotAdapter) {
            if (request.value != null && request.value!!.toBoolean()) {
                SteyIotToast(
                    adapter.mContext.getString(R.string.Room_AirPurifier_OnToast),
                    R.layout.toast_iot_light_on, R.mipmap.icon_toast_light_on, false
                ).show(1500)
            } else {
                SteyIotToast(
                    adapter.mContext.getString(R.string.Room_AirPurifier_OffToast),
                    R.layout.toast_iot_light_off, R.mipmap.icon_toast_light_off, false
                ).show(1500)
            }
        }

        /**
         * Works like showAirPurifierToast but uses the air conditioner strings.
         */
        fun showAcToast(request: IotPostRequest, adapter: IotAdapter) {
            if (request.value != null && request.value!!.toBoolean()) {
                SteyIotToast(
                    adapter.mContext.getString(R.string.Room_AC_OnToast),
                    R.layout.toast_iot_light_on, R.mipmap.icon_toast_light_on, false
                ).show(1500)
            } else {
                SteyIotToast(
                    adapter.mContext.getString(R.string.Room_AC_OffToast),
                    R.layout.toast_iot_light_off, R.mipmap.icon_toast_light_off, false
                ).show(1500)
            }
        }
    }
}
