/*
 * List item model that turns a cardType string into an integer view type for a multi-type adapter,
 * and can carry one device, a device list, or both.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class IotViewBean(
    val cardType: String,
) : MultiItemEntity {

    /**
     * These fields sit outside the primary constructor, so the data-class equals, hashCode and
     * copy use only cardType.
     */
    var device: IotTemplateResponse.Device? = null
    var devices: List<IotTemplateResponse.Device>? = null

    constructor(cardType: String, device: IotTemplateResponse.Device) : this(cardType) {
        this.device = device
    }

    constructor(
        cardType: String,
        devices: List<IotTemplateResponse.Device>?,
        device: IotTemplateResponse.Device
    ) : this(cardType) {
        this.devices = devices
        this.device = device
    }


    companion object {
        const val TYPE_AC = 1
        const val TYPE_AP = 2
        const val TYPE_WP = 3
        const val TYPE_CURTAIN = 4
        const val TYPE_ONEKEYSWITCH = 5
        const val TYPE_DEFAULT = 6

    }

    /**
     * Matching is exact and case-sensitive, so "AC" or any unlisted type gets TYPE_DEFAULT (6).
     */
    override fun getItemType(): Int
        = when (cardType) {
            "ac" -> TYPE_AC
            "ap" -> TYPE_AP
            "wp" -> TYPE_WP
            "curtain" -> TYPE_CURTAIN
            "onekeyswitch" -> TYPE_ONEKEYSWITCH
            else -> TYPE_DEFAULT
        }


}
