/*
 * Row for a multi-type list adapter: getItemType returns type, choosing between a title row and a
 * region item row.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CountryCodeViewBean(
    val type: Int,
    val title: String,
    val region: CountryCodeEntity.ValueBean.RegionBean?,
): MultiItemEntity {
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }

    override fun getItemType() = type
}
