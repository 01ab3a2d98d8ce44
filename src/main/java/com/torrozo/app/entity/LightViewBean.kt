/*
 * A row model for a multi-type list, holding either a section title or a light device.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.text.TextUtils

data class LightViewBean(
    val title: String?,
    val position: Int,
    val data: ThreeRoomLightData?
) : MultiItemEntity {

    var light: IotTemplateResponse.Device? = null

    /**
     * A null title makes getItemType return TYPE_ITEM. An empty title string does the same.
     */
    constructor(light: IotTemplateResponse.Device?) : this(
        null,
        0,
        null
    ) {
        this.light = light
    }

    // Title row or item
    override fun getItemType(): Int {
        if (!TextUtils.isEmpty(title)) {
            return TYPE_TITLE
        }
        return TYPE_ITEM
    }

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }
}
