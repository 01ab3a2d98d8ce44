/*
 * Models the IoT template response and turns each device's tagged controls into the ids, values,
 * icons, colors and strings used for display. Data holds lights and curtains grouped by zone plus
 * a flat otherDevices list, and its two list builders pick peers of a selected device from that
 * list by typeC. The Device helpers find controls by integer tag only. Which tag they read often
 * depends on typeC, version and, for air conditioners, the panel mode read from tag 100. Lookups
 * fall back to a fixed default ("", "--", 0, false or a preset number) when controls is null or no
 * tag matches. The curtain setters change Control.value in place, so later getters on the same
 * Device see the new value.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.SteyDateUtil
import logging.AppLogger

/**
 * data is nullable, so every caller has to handle a response without it before reaching any device
 * list.
 */
data class IotTemplateResponse(
    val data: Data?
) : DefaultEntity() {

    /**
     * lights and curtains group devices by zone and may be null. otherDevices is non-null and is
     * the only list the two builders below search, so a device that sits only under lights or
     * curtains is never returned by them.
     */
    data class Data(
        val id: String,
        val code: String,
        val lights: ArrayList<Light>?,
        val curtains: ArrayList<Curtain>?,
        val otherDevices: ArrayList<Device>,
    ) {

        /**
         * The result is the given device followed by every curtaincontrol device in otherDevices
         * whose id differs, in list order. Example: otherDevices [A curtain, B dimming, C curtain]
         * with device C gives [C, A]. The given device is added without a type check, and every
         * entry sharing its id is left out, so it appears once and the list is never empty.
         */
        fun getCurtainDataList(device: Device): List<Device> {
            val curtainDataList = ArrayList<Device>()
            curtainDataList.add(device) // 第一個永遠是當前選中的卡片
            val otherCurtainDevice = ArrayList<Device>() // 其他窗簾的卡片列表
            otherDevices.forEach {
                if (it.typeC == "curtaincontrol" && it.id != device.id) {
                    otherCurtainDevice.add(it) // 將其他窗簾加入列表
                }
            }
            curtainDataList.addAll(otherCurtainDevice)
            return curtainDataList
        }

        /**
         * Same layout as getCurtainDataList, filtered on airconditionercontrol. With no other air
         * conditioners in otherDevices, the result holds only the given device.
         */
        fun getACDataList(device: Device): List<Device> {
            val acDataList = ArrayList<Device>()
            acDataList.add(device) // 第一個永遠是當前選中的卡片
            val otherACDevice = ArrayList<Device>() // 其他AC的卡片列表
            otherDevices.forEach {
                if (it.typeC == "airconditionercontrol" && it.id != device.id) {
                    otherACDevice.add(it) // 將其他AC加入列表
                }
            }
            acDataList.addAll(otherACDevice)
            return acDataList
        }
    }

    /**
     * zoneLights may be null, so a zone can arrive with no device list at all; the same holds for
     * zoneCurtains in Curtain.
     */
    data class Light(
        val zone: Zone,
        val zoneLights: List<Device>?,
    )

    data class Curtain(
        val zone: Zone,
        val zoneCurtains: List<Device>?,
    )

    data class Zone(
        val id: String,
        val templateId: String,
        val isSystemZone: Boolean,
        val nameT: String,
        val code: String,
    )

    /**
     * Every field, the var ones included, is in the primary constructor. The generated equals,
     * hashCode and copy therefore cover the click counter, the three runnables and the curtain and
     * click flags, so equality changes as those flags change. copy is shallow and shares the same
     * controls list and Control objects.
     */
    data class Device(
        val id: String,
        val code: String,
        val iconC: String?,
        val zoneId: String,
        val zoneName: String,
        val deviceId: String,
        val nameT: String,
        val typeC: String,
        val version: Int,
        val isConfigurable: Boolean,
        val isVisible: Boolean,
        val controls: ArrayList<Control>?,
        val isZonePower: Boolean,
        var zoneValue: Boolean,
        var clickTime: Int,
        var runnable: Runnable?,
        var runnableOpenStopCurtain: Runnable?,
        var runnableCloseStopCurtain: Runnable?,
        var isCurtainOpen: Boolean,
        var isCurtainPause: Boolean,
        var isCurtainClose: Boolean,
        var isShowOpenPause: Boolean,
        var isShowClosePause: Boolean,
        var isClickingOpen: Boolean,
        var isClickingClose: Boolean,
    ) {
        /**
         * Builds an object that carries only the zone power fields: strings are empty, version is
         * 0, controls is null and every flag is false. With controls null, every lookup below
         * returns its default; for example getPanelMode gives "air_conditional", isPowerOn gives
         * false and getACTempMax gives 30.
         */
        constructor(
            isZonePower: Boolean,
            zoneId: String,
            deviceId: String,
            zoneValue: Boolean
        ) : this(
            "", "", "", zoneId, "", deviceId, "", "", 0, false, false, null, isZonePower, zoneValue, 0,
            null, null, null, false, false, false, false, false, false, false
        )

        /**
         * The type checks compare typeC exactly and case-sensitively. The same literals are
         * repeated inside the lookups below, so a changed type string has to be updated in all of
         * them.
         */
        fun isCurtain(): Boolean {
            return typeC == "curtaincontrol"
        }

        fun isDimming(): Boolean {
            return typeC == "dimmingcontrol"
        }

        fun isAc(): Boolean {
            return typeC == "airconditionercontrol"
        }

        fun isAP(): Boolean {
            return typeC == "airpurifiercontrol"
        }

        fun isWP(): Boolean {
            return typeC == "waterpurifier"
        }

        fun isOneKeySwitch(): Boolean {
            return typeC == "onekeyswitch"
        }

        /**
         * A null or unknown iconC falls through to the default light icon, so the result is always
         * one of these drawable ids.
         */
        fun getLightIcon(): Int {
            return when (iconC) {
                "bedsidelamp" -> R.mipmap.icon_iot_light_bedside
                "walllight" -> R.mipmap.icon_iot_light_wall
                "downlight" -> R.mipmap.icon_iot_light_down
                "dininglight" -> R.mipmap.icon_iot_light_dining
                "ceilinglamp" -> R.mipmap.icon_iot_light_ceiling
                "striplight" -> R.mipmap.icon_iot_light_strip
                "mirrorlight" -> R.mipmap.icon_iot_light_mirror
                else -> R.mipmap.icon_iot_light_default
            }
        }

        /**
         * The curtain getters return the first control with tag 10, 30 or 20, and "" when controls
         * is null or no such tag exists. A matching control with a null value also yields "", so
         * callers cannot tell a missing control from an empty id or value.
         */
        fun getCurtainOpenControlId(): String {
            controls?.forEach {
                if (it.tag == 10) {
                    return it.id
                }
            }
            return ""
        }

        fun getCurtainOpenControlValue(): String {
            controls?.forEach {
                if (it.tag == 10) {
                    return it.value ?: ""
                }
            }
            return ""
        }

        /**
         * Unlike the getters, this does not stop at the first match: every control tagged 10
         * receives mValue, null included. Nothing happens when controls is null or holds no such
         * tag. The Control is changed in place, so the new value also shows through any copy of
         * this Device.
         */
        fun setCurtainOpenControlValue(mValue: String?) {
            controls?.forEach {
                if (it.tag == 10) {
                    it.value = mValue
                }
            }
        }

        fun getCurtainCloseControlId(): String {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.id
                }
            }
            return ""
        }

        fun getCurtainCloseControlValue(): String {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.value ?: ""
                }
            }
            return ""
        }

        /**
         * Same in-place write as setCurtainOpenControlValue, applied to every control tagged 30.
         */
        fun setCurtainCloseControlValue(mValue: String?) {
            controls?.forEach {
                if (it.tag == 30) {
                    it.value = mValue
                }
            }
        }

        fun getCurtainPauseControlId(): String {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.id
                }
            }
            return ""
        }

        fun getCurtainPauseControlValue(): String {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.value ?: ""
                }
            }
            return ""
        }

        /**
         * Same in-place write, applied to every control tagged 20.
         */
        fun setCurtainPauseControlValue(mValue: String?) {
            controls?.forEach {
                if (it.tag == 20) {
                    it.value = mValue
                }
            }
        }

        /**
         * Only the exact string "true" on the first tag-10 control gives Label_On. Any other
         * value, a null value, no tag-10 control or null controls give Label_Off. This test is
         * stricter than isPowerOn, which also accepts "TRUE".
         */
        fun getOneKeyText(context: Context): String {
            controls?.forEach {
                if (it.tag == 10) {
                    return if (it.value == "true") {
                        context.getString(R.string.Label_On)
                    } else {
                        context.getString(R.string.Label_Off)
                    }
                }
            }
            return context.getString(R.string.Label_Off)
        }

        /**
         * Uses the same test as getOneKeyText, so text and color agree: color_5e for "true",
         * color_d0 otherwise.
         */
        fun getOneKeyTextColor(context: Context): Int {
            controls?.forEach {
                if (it.tag == 10) {
                    return if (it.value == "true") {
                        ContextCompat.getColor(context, R.color.color_5e)
                    } else {
                        ContextCompat.getColor(context, R.color.color_d0)
                    }
                }
            }
            return ContextCompat.getColor(context, R.color.color_d0)
        }

        /**
         * Picks the tag by type. Air purifiers use tag 40 on version 1 and tag 10 later. Air
         * conditioners use tag 10 on version 1, and tag 10 or 50 by panel mode later. One-key
         * switches and dimmers use tag 10. Any other typeC, or a panel mode other than the two
         * known ones, gives "". isPowerOn reads the same tags, so the two must change together.
         */
        fun getPowerControlId(): String {
            controls?.forEach {
                if (typeC == "airpurifiercontrol") {
                    if (version == 1) {
                        if (it.tag == 40) {
                            return it.id
                        }
                    } else {
                        if (it.tag == 10) {
                            return it.id
                        }
                    }
                } else if (typeC == "airconditionercontrol") {
                    if (version == 1) {
                        if (it.tag == 10) {
                            return it.id
                        }
                    } else {
                        // getPanelMode is evaluated once for every control visited, so it rescans
                        // controls and writes a log line on each pass of this loop.
                        val panelMode = getPanelMode()
                        if (panelMode == "air_conditional") {
                            if (it.tag == 10) {
                                return it.id
                            }
                        } else if (panelMode == "floor_heating") {
                            if (it.tag == 50) {
                                return it.id
                            }
                        }
                    }
                } else if (typeC == "onekeyswitch") {
                    if (it.tag == 10) {
                        return it.id
                    }
                } else if (typeC == "dimmingcontrol") {
                    if (it.tag == 10) {
                        return it.id
                    }
                }
            }
            return ""
        }

        fun getDimmingBrightnessControlId(): String {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.id
                }
            }
            return ""
        }

        /**
         * The value must start with a digit before it is parsed, so a signed value counts as 0.
         * Examples: "80" gives 80, "-5" gives 0, and "50.5" passes the digit check but fails
         * toIntOrNull and gives 0. A tag-20 control that fails the digit check does not end the
         * scan, so a later tag-20 control can still supply the value.
         */
        fun getDimmingCurrentValue(): Int {
            controls?.forEach {
                if (it.tag == 20) {
                    if (it.value?.firstOrNull()?.isDigit() == true) {
                        return it.value?.toIntOrNull() ?: 0
                    }
                }
            }
            return 0
        }

        /**
         * Strips the brackets from a bound such as "[0-255]" to get "0-255", then returns the
         * digits after the first '-', here 255. A bound with no '-', a decimal upper end, or a
         * negative lower end such as "-10-50" falls back to 100. In the last case the text after
         * the first '-' is "10-50", which is not all digits.
         */
        fun getDimmingMaxBrightness(): Int {
            controls?.forEach {
                if (it.tag == 20) {
                    if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                        val valueBound = it.valueBound!!.replace("\\[|\\]".toRegex(), "")
                        val maxValueString = valueBound.substring(valueBound.indexOf("-") + 1)
                        if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                maxValueString
                            )
                        ) {
                            return Integer.valueOf(maxValueString)
                        }
                    }
                }
            }
            return 100
        }

        /**
         * Version 1 maps only cool and heat on the first tag-20 control and gives the default icon
         * for any other mode; later versions also map dry and auto. Each mode has a colored and a
         * gray icon, chosen by the isPowerOn argument rather than by reading the power control
         * here.
         */
        fun getACItemIcon(isPowerOn: Boolean): Int {
            if (version == 1) {
                controls?.forEach {
                    if (it.tag == 20) {
                        return when {
                            it.value == "cool" -> {
                                if (isPowerOn) {
                                    R.mipmap.icon_iot_ac_cold
                                } else {
                                    R.mipmap.icon_iot_ac_cold_gray
                                }
                            }

                            it.value == "heat" -> {
                                if (isPowerOn) {
                                    R.mipmap.icon_iot_ac_heat
                                } else {
                                    R.mipmap.icon_iot_ac_heat_gray
                                }
                            }

                            else -> {
                                if (isPowerOn) {
                                    R.mipmap.icon_iot_ac_default
                                } else {
                                    R.mipmap.icon_iot_ac_default_gray
                                }
                            }
                        }
                    }
                }
                // 0 is not a drawable id. Unlike the default icon returned for unknown modes, it
                // comes back only when controls is null or holds no tag-20 control.
                return 0
            } else {
                val panelMode = getPanelMode()
                if (panelMode == "air_conditional") {
                    controls?.forEach {
                        if (it.tag == 20) {
                            return when {
                                it.value == "cool" -> {
                                    if (isPowerOn) {
                                        R.mipmap.icon_iot_ac_cold
                                    } else {
                                        R.mipmap.icon_iot_ac_cold_gray
                                    }
                                }

                                it.value == "heat" -> {
                                    if (isPowerOn) {
                                        R.mipmap.icon_iot_ac_heat
                                    } else {
                                        R.mipmap.icon_iot_ac_heat_gray
                                    }
                                }

                                it.value == "dry" -> {
                                    if (isPowerOn) {
                                        R.mipmap.icon_iot_ac_dry
                                    } else {
                                        R.mipmap.icon_iot_ac_dry_gray
                                    }
                                }

                                it.value == "auto" -> {
                                    if (isPowerOn) {
                                        R.mipmap.icon_iot_ac_auto
                                    } else {
                                        R.mipmap.icon_iot_ac_auto_gray
                                    }
                                }

                                else -> {
                                    if (isPowerOn) {
                                        R.mipmap.icon_iot_ac_default
                                    } else {
                                        R.mipmap.icon_iot_ac_default_gray
                                    }
                                }
                            }
                        }
                    }
                } else if (panelMode == "floor_heating") {
                    // Floor heating has a single icon pair and ignores the mode control.
                    return when {
                        isPowerOn -> R.mipmap.icon_iot_ac_floor_heat
                        else -> R.mipmap.icon_iot_ac_floor_heat_gray
                    }
                }
                // Reached for an unknown panel mode, or in air_conditional mode when no tag-20
                // control exists.
                return 0
            }
        }

        /**
         * Returns the raw tag-20 value, or "" when it is null or missing. getTempColor and
         * getACTargetTempValue compare it with fixed strings such as "cool" and "fan".
         */
        fun getACMode(): String {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.value ?: ""
                }
            }
            return ""
        }

        fun getACModeControlId(): String {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.id
                }
            }
            return ""
        }

        /**
         * Splits on commas without trimming: "cool,heat" gives [cool, heat], while "cool, heat"
         * keeps a leading space on the second entry. The result is null both for a null valueBound
         * and for a missing tag-20 control. An empty valueBound gives a one-item list holding "".
         */
        fun getACModeValueBound(): List<String>? {
            controls?.forEach {
                if (it.tag == 20) {
                    return it.valueBound?.split(",")
                }
            }
            return null
        }

        /**
         * Uses tag 40 in air_conditional mode and tag 60 in floor_heating. Neither version nor the
         * AC mode is checked here, whereas getACTargetTempValue switches to tag 1010 for fan and
         * dry.
         */
        fun getACTargetTempControlId(): String {
            val panelMode = getPanelMode()
            if (panelMode == "air_conditional") {
                controls?.forEach {
                    if (it.tag == 40) {
                        return it.id
                    }
                }
            } else if (panelMode == "floor_heating") {
                controls?.forEach {
                    if (it.tag == 60) {
                        return it.id
                    }
                }
            }
            return ""
        }

        /**
         * Power is checked first, so a device that is off always shows "--" whatever its controls
         * hold.
         */
        fun getACTargetTempValue(): String {
            if (!isPowerOn()) {
                return "--"
            }
            val panelMode = getPanelMode()
            val ACMode = getACMode()
            // In air_conditional mode, fan and dry read the tag-1010 control and every other mode
            // reads tag 40. Example: mode "dry" with tag 40 = "24" and tag 1010 = "27" returns
            // "27". A matching control with a null value gives "--", and an unknown panel mode
            // skips both branches.
            if (panelMode == "air_conditional") {
                controls?.forEach {
                    if (ACMode == "fan" || ACMode == "dry") {
                        if (it.tag == 1010) {
                            return it.value ?: "--"
                        }
                    } else {
                        if (it.tag == 40) {
                            return it.value ?: "--"
                        }
                    }
                }
            } else if (panelMode == "floor_heating") {
                controls?.forEach {
                    if (it.tag == 60) {
                        return it.value ?: "--"
                    }
                }
            }
            return "--"
        }

        fun getTempColor(context: Context): Int {
            val panelMode = getPanelMode()
            // Each mode flag also requires air_conditional, so a floor_heating device whose tag-20
            // control says "cool" sets none of them.
            val isCoolMode = getACMode() == "cool" && panelMode == "air_conditional"
            val isHeatMode = getACMode() == "heat" && panelMode == "air_conditional"
            val isDryMode = getACMode() == "dry" && panelMode == "air_conditional"
            val isFanMode = getACMode() == "fan" && panelMode == "air_conditional"

            // getACTargetTempValue returns "--" when the power is off or no control matches. Any
            // other value that does not parse as a double also counts as 0.0.
            val tempValue = getACTargetTempValue().let {
                if (it == "--") {
                    0.0
                } else {
                    it.toDoubleOrNull() ?: 0.0
                }
            }

            // Order matters. Fan and dry take their color from power alone, giving color_5e when
            // on and color_d0 when off. A zero temperature, which includes power off, then wins
            // over cool and heat. Example: cool at "24" gives color_3f and at "26" gives color_6e;
            // heat at "26" gives color_3f and at "25" gives color_6e.
            return when {
                isDryMode || isFanMode -> {
                    if (isPowerOn()) {
                        ContextCompat.getColor(context, R.color.color_5e)
                    } else {
                        ContextCompat.getColor(context, R.color.color_d0)
                    }
                }

                tempValue == 0.0 -> {
                    ContextCompat.getColor(context, R.color.color_5e)
                }

                isCoolMode -> {
                    if (tempValue < 26) {
                        ContextCompat.getColor(context, R.color.color_3f)
                    } else {
                        ContextCompat.getColor(context, R.color.color_6e)
                    }
                }

                isHeatMode -> {
                    if (tempValue > 25) {
                        ContextCompat.getColor(context, R.color.color_3f)
                    } else {
                        ContextCompat.getColor(context, R.color.color_6e)
                    }
                }

                // Floor heating with a nonzero temperature always gets color_6e, whatever the
                // value.
                panelMode == "floor_heating" -> {
                    ContextCompat.getColor(context, R.color.color_6e)
                }

                else -> {
                    ContextCompat.getColor(context, R.color.color_5e)
                }
            }
        }

        /**
         * The first tag-100 control decides the mode. A null value yields "", which matches
         * neither known mode, so callers fall back to their defaults or 0. Only a missing tag-100
         * control, or null controls, gives "air_conditional", which is how the object from the
         * secondary constructor still takes the air_conditional branches. Each call writes a debug
         * log line.
         */
        fun getPanelMode(): String {
            controls?.forEach {
                if (it.tag == 100) {
                    AppLogger.d("getPanelMode: ${it.value}")
                    return it.value ?: ""
                }
            }
            return "air_conditional"
        }

        /**
         * Returns 0.5 when the temperature control's valueTypeC is "floatvalue" and 1 for any
         * other type. Version 1 always uses tag 40; later versions use tag 40 or 60 by panel mode.
         * With no matching control or an unknown panel mode, the step defaults to 0.5, not 1.
         */
        fun getACPrecision(): Float {
            if (version == 1) {
                controls?.forEach {
                    if (it.tag == 40) {
                        return if (it.valueTypeC == "floatvalue") {
                            0.5f
                        } else {
                            1f
                        }
                    }
                }
            } else {
                val panelMode = getPanelMode()
                if (panelMode == "air_conditional") {
                    controls?.forEach {
                        if (it.tag == 40) {
                            return if (it.valueTypeC == "floatvalue") {
                                0.5f
                            } else {
                                1f
                            }
                        }
                    }
                } else if (panelMode == "floor_heating") {
                    controls?.forEach {
                        if (it.tag == 60) {
                            return if (it.valueTypeC == "floatvalue") {
                                0.5f
                            } else {
                                1f
                            }
                        }
                    }
                }
            }

            return 0.5f
        }

        /**
         * Uses the same tag choice as getACPrecision and reads the upper end of valueBound.
         * Example: "[16-30]" becomes "16-30" after the brackets are removed and gives 30, while
         * "[16.5-30.5]" fails the digits check and gives the default 30. A bound without '-' or
         * with a negative lower end also falls back, since the text after the first '-' is then
         * not all digits.
         */
        fun getACTempMax(): Int {
            if (version == 1) {
                controls?.forEach {
                    if (it.tag == 40) {
                        if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                            val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                            val maxValueString = valueBound.substring(valueBound.indexOf("-") + 1)
                            if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                    maxValueString
                                )
                            ) {
                                return Integer.valueOf(maxValueString)
                            }
                        }
                    }
                }
            } else {
                val panelMode = getPanelMode()
                if (panelMode == "air_conditional") {
                    controls?.forEach {
                        if (it.tag == 40) {
                            if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                                val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                                val maxValueString =
                                    valueBound.substring(valueBound.indexOf("-") + 1)
                                if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                        maxValueString
                                    )
                                ) {
                                    return Integer.valueOf(maxValueString)
                                }
                            }
                        }
                    }
                } else if (panelMode == "floor_heating") {
                    controls?.forEach {
                        if (it.tag == 60) {
                            if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                                val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                                val maxValueString =
                                    valueBound.substring(valueBound.indexOf("-") + 1)
                                if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                        maxValueString
                                    )
                                ) {
                                    return Integer.valueOf(maxValueString)
                                }
                            }
                        }
                    }
                }
            }

            // The defaults 30 here and 16 in getACTempMin apply independently, so one end of the
            // range can come from the device and the other from a default.
            return 30
        }

        /**
         * Mirror of getACTempMax that takes the text before the first '-', so maxValueString holds
         * the lower end here. Example: "[16-30]" gives 16. A negative lower end such as "[-5-35]"
         * leaves an empty string before the '-' and falls back to 16.
         */
        fun getACTempMin(): Int {
            if (version == 1) {
                controls?.forEach {
                    if (it.tag == 40) {
                        if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                            val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                            val maxValueString = valueBound.substring(0, valueBound.indexOf("-"))
                            if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                    maxValueString
                                )
                            ) {
                                return Integer.valueOf(maxValueString)
                            }
                        }
                    }
                }
            } else {
                val panelMode = getPanelMode()
                if (panelMode == "air_conditional") {
                    controls?.forEach {
                        if (it.tag == 40) {
                            if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                                val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                                val maxValueString =
                                    valueBound.substring(0, valueBound.indexOf("-"))
                                if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                        maxValueString
                                    )
                                ) {
                                    return Integer.valueOf(maxValueString)
                                }
                            }
                        }
                    }
                } else if (panelMode == "floor_heating") {
                    controls?.forEach {
                        if (it.tag == 60) {
                            if (!TextUtils.isEmpty(it.valueBound) && it.valueBound!!.contains("-")) {
                                val valueBound = it.valueBound!!.replace("[\\[\\]]".toRegex(), "")
                                val maxValueString =
                                    valueBound.substring(0, valueBound.indexOf("-"))
                                if (!TextUtils.isEmpty(maxValueString) && TextUtils.isDigitsOnly(
                                        maxValueString
                                    )
                                ) {
                                    return Integer.valueOf(maxValueString)
                                }
                            }
                        }
                    }
                }
            }
            return 16
        }

        fun getACWindSpeedControlId(): String {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.id
                }
            }
            return ""
        }

        /**
         * Splits on commas like getACModeValueBound, with the same results for null, empty and
         * missing cases.
         */
        fun getACWindSpeedValueBound(): List<String>? {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.valueBound?.split(",")
                }
            }
            return null
        }

        /**
         * Skips a tag-1040 control whose value is null, empty or exactly "0", and keeps scanning.
         * The first other tag-1040 value goes through SteyDateUtil.formatInstantToLong and then
         * RelativeTimeFormatter.p, and the result is the only argument formatted into
         * Room_WaterPurifier_LastRecordHint. With no usable record the text is "".
         */
        fun getWPLastRecordText(context: Context): String {
            controls?.forEach {
                if (it.tag == 1040) {
                    if (!TextUtils.isEmpty(it.value) && it.value != "0") {
                        val lastRecordTime = SteyDateUtil.formatInstantToLong(it.value!!)
                        val recordString = RelativeTimeFormatter.p(context, lastRecordTime)
                        return String.format(
                            context.getString(R.string.Room_WaterPurifier_LastRecordHint),
                            recordString
                        )
                    }
                }
            }
            return ""
        }

        /**
         * Unlike most lookups here, this keeps scanning past a tag-1010 control whose value is not
         * "true". Any tag-1010 control holding exactly "true" makes the result true; null controls
         * or no such control give false.
         */
        fun isWPOnline(): Boolean {
            controls?.forEach {
                if (it.tag == 1010) {
                    if (it.value == "true") {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Offline is checked first and wins. When online, any tag-1090 control whose value parses
         * as a float below 150 gives the safe label. For example "149.9" is safe, while "150", a
         * non-number or no tag-1090 control gives the change-filter hint. getWPSafeTextColor and
         * getWPSafeIcon repeat this test and must keep the same threshold.
         */
        fun getWPSafeText(context: Context): String {
            if (isWPOnline()) {
                controls?.forEach {
                    if (it.tag == 1090) {
                        if (it.value?.toFloatOrNull() != null && it.value!!.toFloat() < 150f) {
                            return context.getString(R.string.Room_WaterPurifier_SafeToDrinkLabel)
                        }
                    }
                }
                return context.getString(R.string.Room_WaterPurifier_ChangeFilterHint)
            } else {
                return context.getString(R.string.Room_WaterPurifier_DeviceOfflineHint)
            }
        }

        /**
         * Same three cases as getWPSafeText: color_6e when safe, color_f84 for the filter hint and
         * color_5e when offline.
         */
        fun getWPSafeTextColor(context: Context): Int {
            if (isWPOnline()) {
                controls?.forEach {
                    if (it.tag == 1090) {
                        if (it.value?.toFloatOrNull() != null && it.value!!.toFloat() < 150f) {
                            return ContextCompat.getColor(context, R.color.color_6e)
                        }
                    }
                }
                return ContextCompat.getColor(context, R.color.color_f84)
            } else {
                return ContextCompat.getColor(context, R.color.color_5e)
            }
        }

        /**
         * icon_iot_wp_1, _2 and _3 follow the same safe, filter-hint and offline cases.
         */
        fun getWPSafeIcon(): Int {
            if (isWPOnline()) {
                controls?.forEach {
                    if (it.tag == 1090) {
                        if (it.value?.toFloatOrNull() != null && it.value!!.toFloat() < 150f) {
                            return R.mipmap.icon_iot_wp_1
                        }
                    }
                }
                return R.mipmap.icon_iot_wp_2
            } else {
                return R.mipmap.icon_iot_wp_3
            }
        }

        /**
         * The first tag-30 control decides all three checks, so at most one of isWindSpeed1, 2 and
         * 3 is true, and all are false for any value other than "l1", "l2" or "l3".
         */
        fun isWindSpeed1(): Boolean {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.value == "l1"
                }
            }
            return false
        }

        fun isWindSpeed2(): Boolean {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.value == "l2"
                }
            }
            return false
        }

        fun isWindSpeed3(): Boolean {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.value == "l3"
                }
            }
            return false
        }

        /**
         * version is tested inside the loop, but since it never changes, every control goes
         * through the same branch. Version 1 holds several readings as a JSON object in the tag-20
         * value, while later versions hold the AQI text directly in tag 1060.
         */
        fun getAPAQIText(): String {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 20) {
                        // Every pair of consecutive backslashes is removed before parsing; replace
                        // matches the text literally, not as a regex. A null value skips this
                        // control and the scan continues.
                        val value = it.value?.replace("\\\\", "")
                        if (value != null) {
                            var aqiText: String? = "--"
                            // A value that does not start with "{" returns "--" at once, and so
                            // does a parsed object whose aqi is null.
                            if (value.startsWith("{")) {
                                val airPurificationBean = GsonUtil.create().b(
                                    AirPurificationBean::class.java, value
                                )
                                aqiText = airPurificationBean.aqi
                            }
                            return aqiText ?: "--"
                        }
                    }
                } else {
                    if (it.tag == 1060) {
                        return it.value ?: "--"
                    }
                }
            }
            return "--"
        }

        fun getAPAQIColor(context: Context, text: String): Int {
            if (text == "--") {
                return ContextCompat.getColor(context, R.color.color_5e)
            } else {
                // The text is "--" or a number string, as produced by getAPAQIText; any other
                // text gets color_5e.
                // Example: 99 gives color_6e, 100–199 give color_e8, and 200 and up give
                // color_ff9.
                val aqi = text.toDoubleOrNull() ?: return ContextCompat.getColor(context, R.color.color_5e)
                return if (aqi < 100) {
                    ContextCompat.getColor(context, R.color.color_6e)
                } else if (aqi < 200) {
                    ContextCompat.getColor(context, R.color.color_e8)
                } else {
                    ContextCompat.getColor(context, R.color.color_ff9)
                }
            }
        }

        /**
         * Same parsing as getAPAQIText, reading pm25 from the version 1 object; later versions
         * read tag 1010 directly.
         */
        fun getAPPM25Text(): String {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 20) {
                        val value = it.value?.replace("\\\\", "")
                        if (value != null) {
                            var pm25Text: String? = "--"
                            if (value.startsWith("{")) {
                                val airPurificationBean = GsonUtil.create().b(
                                    AirPurificationBean::class.java, value
                                )
                                pm25Text = airPurificationBean.pm25
                            }
                            return pm25Text ?: "--"
                        }
                    }
                } else {
                    if (it.tag == 1010) {
                        return it.value ?: "--"
                    }
                }
            }
            return "--"
        }

        /**
         * The number is truncated toward zero before the bands apply. Examples: "34.9" becomes 34
         * and gives color_6e, "150.7" becomes 150 and gives color_ff9, and "151" gives color_f84.
         * A negative number lands in the first band, and non-numeric text gets color_5e like "--".
         */
        fun getAPPM25TextColor(context: Context, value: String): Int {
            if (value == "--") {
                return ContextCompat.getColor(context, R.color.color_5e)
            } else {
                val pm25 = value.toDoubleOrNull()?.toInt() ?: return ContextCompat.getColor(context, R.color.color_5e)
                return when {
                    pm25 <= 34 -> ContextCompat.getColor(context, R.color.color_6e)
                    pm25 in 35..150 -> ContextCompat.getColor(context, R.color.color_ff9)
                    else -> ContextCompat.getColor(context, R.color.color_f84)
                }
            }
        }

        /**
         * Same parsing once more for co2, using tag 1050 on later versions; aqiText holds the co2
         * string here.
         */
        fun getAPCo2Text(): String {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 20) {
                        val value = it.value?.replace("\\\\", "")
                        if (value != null) {
                            var aqiText: String? = "--"
                            if (value.startsWith("{")) {
                                val airPurificationBean = GsonUtil.create().b(
                                    AirPurificationBean::class.java, value
                                )
                                aqiText = airPurificationBean.co2
                            }
                            return aqiText ?: "--"
                        }
                    }
                } else {
                    if (it.tag == 1050) {
                        return it.value ?: "--"
                    }
                }
            }
            return "--"
        }

        /**
         * After the same truncation, values up to 800 give color_6e, 801 to 1400 give color_ff9,
         * and anything higher gives color_f84. For example "800.9" becomes 800 and stays in the
         * first band.
         */
        fun getAPCo2TextColor(context: Context, value: String): Int {
            if (value == "--") {
                return ContextCompat.getColor(context, R.color.color_5e)
            } else {
                val co2 = value.toDoubleOrNull()?.toInt() ?: return ContextCompat.getColor(context, R.color.color_5e)
                return when {
                    co2 <= 800 -> ContextCompat.getColor(context, R.color.color_6e)
                    co2 in 801..1400 -> ContextCompat.getColor(context, R.color.color_ff9)
                    else -> ContextCompat.getColor(context, R.color.color_f84)
                }
            }
        }

        /**
         * Reads the same control as isAPManual and isAPHaveMode (tag 50 on version 1, tag 20
         * later), so that one control cannot report sleep and manual at once. getAPWindMoonValue
         * and getAPWindManualValue return the exact strings these checks compare with.
         */
        fun isAPWindMoon(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 50) {
                        return it.value == "2"
                    }
                } else {
                    if (it.tag == 20) {
                        return it.value == "sleep"
                    }
                }
            }
            return false
        }

        /**
         * Version 1 keeps wind speed in tag 70 as "1", "2" and "3"; later versions use tag 30 with
         * "l1", "l2" and "l3". The first matching control decides, and the getAPWindSpeed*Value
         * methods return the same strings for each version.
         */
        fun isAPWindSpeed1(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 70) {
                        return it.value == "1"
                    }
                } else {
                    if (it.tag == 30) {
                        return it.value == "l1"
                    }
                }
            }
            return false
        }

        fun isAPWindSpeed2(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 70) {
                        return it.value == "2"
                    }
                } else {
                    if (it.tag == 30) {
                        return it.value == "l2"
                    }
                }
            }
            return false
        }

        fun isAPWindSpeed3(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 70) {
                        return it.value == "3"
                    }
                } else {
                    if (it.tag == 30) {
                        return it.value == "l3"
                    }
                }
            }
            return false
        }

        /**
         * Chooses the tag exactly as getPowerControlId does and reads it with String.toBoolean,
         * which accepts "true" in any letter case. A null value, other text or no matching control
         * gives false, as does any typeC outside the four handled, curtains and water purifiers
         * included.
         */
        fun isPowerOn(): Boolean {
            controls?.forEach {
                if (typeC == "airpurifiercontrol") {
                    if (version == 1) {
                        if (it.tag == 40) {
                            return it.value?.toBoolean() ?: false
                        }
                    } else {
                        if (it.tag == 10) {
                            return it.value?.toBoolean() ?: false
                        }
                    }
                } else if (typeC == "airconditionercontrol") {
                    if (version == 1) {
                        if (it.tag == 10) {
                            return it.value?.toBoolean() ?: false
                        }
                    } else {
                        val panelMode = getPanelMode()
                        if (panelMode == "air_conditional") {
                            if (it.tag == 10) {
                                return it.value?.toBoolean() ?: false
                            }
                        } else if (panelMode == "floor_heating") {
                            if (it.tag == 50) {
                                return it.value?.toBoolean() ?: false
                            }
                        }
                    }
                } else if (typeC == "onekeyswitch") {
                    if (it.tag == 10) {
                        return it.value?.toBoolean() ?: false
                    }
                } else if (typeC == "dimmingcontrol") {
                    if (it.tag == 10) {
                        return it.value?.toBoolean() ?: false
                    }
                }
            }
            return false
        }

        /**
         * Only checks that the mode control exists; its value is ignored.
         */
        fun isAPHaveMode(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 50) {
                        return true
                    }
                } else {
                    if (it.tag == 20) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Version 1 treats "0" as manual and later versions treat "manual" as manual.
         */
        fun isAPManual(): Boolean {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 50) {
                        return it.value == "0"
                    }
                } else {
                    if (it.tag == 20) {
                        return it.value == "manual"
                    }
                }
            }
            return false
        }

        /**
         * These value getters read no controls and only pick the spelling for the version. Any
         * version other than 1, including the 0 set by the secondary constructor, gets the later
         * spelling.
         */
        fun getAPWindSpeed1Value(): String {
            return if (version == 1) {
                "1"
            } else {
                "l1"
            }
        }

        fun getAPWindSpeed2Value(): String {
            return if (version == 1) {
                "2"
            } else {
                "l2"
            }
        }

        fun getAPWindSpeed3Value(): String {
            return if (version == 1) {
                "3"
            } else {
                "l3"
            }
        }

        fun getAPWindMoonValue(): String {
            return if (version == 1) {
                "2"
            } else {
                "sleep"
            }
        }

        fun getAPWindManualValue(): String {
            return if (version == 1) {
                "0"
            } else {
                "manual"
            }
        }

        /**
         * Tag choice matches isAPWindSpeed1 to 3, so the id returned here belongs to the control
         * those checks read.
         */
        fun getAPWindSpeedControlId(): String {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 70) {
                        return it.id
                    }
                } else {
                    if (it.tag == 30) {
                        return it.id
                    }
                }
            }
            return ""
        }

        /**
         * Returns the control that both isAPWindMoon and isAPManual read.
         */
        fun getAPWindMoonControlId(): String {
            controls?.forEach {
                if (version == 1) {
                    if (it.tag == 50) {
                        return it.id
                    }
                } else {
                    if (it.tag == 20) {
                        return it.id
                    }
                }
            }
            return ""
        }

        /**
         * Reads tag 30 with no version check. It falls back to "l1" when the value is null, the
         * tag is missing or controls is null, so it never returns an empty string.
         */
        fun getCurrentWindSpeed(): String {
            controls?.forEach {
                if (it.tag == 30) {
                    return it.value ?: "l1"
                }
            }
            return "l1"
        }
    }

    /**
     * The Device helpers locate controls only by tag, never by id, controlId or code, and the same
     * tag number is read differently per device type and version. value is the only mutable field
     * and is kept as a string for every kind, with each reader parsing it. Depending on the
     * reader, valueBound is a dash range such as "[16-30]" or a comma-separated list.
     */
    data class Control(
        val id: String,
        val zoneDeviceId: String,
        val controlId: String,
        val nameT: String,
        val typeC: String,
        val valueTypeC: String,
        val valueBound: String?,
        val tag: Int,
        val code: String,
        var value: String?,
    )
}
