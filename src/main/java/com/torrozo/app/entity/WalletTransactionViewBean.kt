/*
 * Presents either a header text or a transaction as one row of a multi-type adapter list.
 */
package com.torrozo.app.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

data class WalletTransactionViewBean(
    var headText:String?,
    var item:WalletTransactionEntity.Transaction?,
    var showLine:Boolean
):MultiItemEntity {
    companion object{
        const val TYPE_0 = 1
        const val TYPE_1 = 2
    }
    /**
     * A non-empty headText gives TYPE_0 (1); a null or empty headText gives TYPE_1 (2), even when
     * item is set.
     */
    override fun getItemType(): Int {
        return if(!TextUtils.isEmpty(headText)){
            TYPE_0
        }else{
            TYPE_1
        }
    }
}
