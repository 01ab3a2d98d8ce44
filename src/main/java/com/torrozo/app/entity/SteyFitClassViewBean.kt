/*
 * Wraps one row for a multi-type list adapter: a non-empty headText gives TYPE_0 (1), while a null
 * or empty one gives TYPE_1 (2).
 */
package com.torrozo.app.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

class SteyFitClassViewBean(
    var headText: String?,
    var image: String?,
    var name: String?,
    var second: String?,
) :
    MultiItemEntity {

    companion object {
        const val TYPE_0 = 1
        const val TYPE_1 = 2
    }

    override fun getItemType() = if (!TextUtils.isEmpty(headText)) TYPE_0 else TYPE_1
}
