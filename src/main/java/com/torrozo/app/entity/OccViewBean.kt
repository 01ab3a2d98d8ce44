/*
 * Wraps one card for a multi-type list: cardType picks the view type, and the secondary
 * constructors fill either the esg text or a community event.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OccViewBean(
    // 类型
    val cardType: String
) : MultiItemEntity {

    // ESG 数据
    var esg: String? = null

    // Community 数据
    var event: MeOccurrencesResponse.Event? = null

    constructor(cardType: String, esg: String?) : this(cardType) {
        this.esg = esg
    }

    constructor(cardType: String, event: MeOccurrencesResponse.Event?) : this(cardType) {
        this.event = event
    }

    /**
     * "esg" gives 1 and "community" gives 2. Any other cardType, including a different letter
     * case, gives 0.
     */
    override fun getItemType(): Int {
        return when (cardType) {
            "esg" -> TYPE_ESG
            "community" -> TYPE_COMMUNITY
            else -> 0
        }
    }

    companion object {
        const val TYPE_ESG = 1
        const val TYPE_COMMUNITY = 2
    }

}
