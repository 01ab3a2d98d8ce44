/*
 * Wraps either bill Data or one Payment as a list row whose view type the multi-item adapter reads
 * through getItemType.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class BillDetailViewBean(
    val type: Int,
    val data: BillDetailEntity.Data?,
    val payment: BillDetailEntity.Payment?,
) : MultiItemEntity {
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
    }

    override fun getItemType(): Int {
        // Types 1 to 3 map to themselves, and any other value, such as 0 or 9, becomes 4.
        return when (type) {
            TYPE_1 -> 1
            TYPE_2 -> 2
            TYPE_3 -> 3
            else -> 4
        }
    }
}
