/*
 * Describes one row of a multi-type list: the mutable type is returned as the adapter item type,
 * and the other mutable fields track check state, typed detail and visibility toggles.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CancelReasonViewBean(
    var type: Int,
    val code: String,
    val operationReasonId:String,
    val title: String?,
    val description: String?,
    var detail: String?,
    var check: Boolean,
    var showSubTitle: Boolean,
    var showEditText: Boolean,
    var isCancelEnable: Boolean,
    val textTop: String?
) : MultiItemEntity {

    /**
     * Row type codes 1 to 4; getItemType reports type as is, so type should hold one of these.
     */
    companion object {
        const val TOP = 0X0001
        const val NORMAL = 0X0002
        const val WITHSUBTITLE = 0X0003
        const val BOTTOM = 0X0004
    }

    override fun getItemType() = type

}
