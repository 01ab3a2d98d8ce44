/*
 * Models one row of a multi-type list: a title row, or an item row carrying curtain data or a
 * single device.
 */
package com.torrozo.app.entity

import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CurtainViewBean(val title: String?, val position: Int, val data: ThreeRoomCurtainData?) : MultiItemEntity {
    companion object{
        const val TYPE_TITLE: Int = 1
        const val TYPE_ITEM: Int = 2
    }

    /**
     * A null or empty title yields TYPE_ITEM, so rows built by the device constructor are always
     * items.
     */
    override fun getItemType(): Int {
        if (!TextUtils.isEmpty(title)){
            return TYPE_TITLE
        }
        return TYPE_ITEM
    }
    var curtain: IotTemplateResponse.Device? = null

    constructor(curtain: IotTemplateResponse.Device?) :this(null,0,null) {
        this.curtain = curtain
    }
}
