/*
 * List row for a multi-type adapter, where the type code decides which of three optional payloads
 * the row carries. Each secondary constructor sets one payload and leaves the other two null.
 * getItemType hands back the type code so the adapter can pick a layout for each row.
 */
package com.torrozo.app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommunityViewBean(var type: Int) : MultiItemEntity {
    companion object {
        const val TYPE_EXPLORE = 1
        const val TYPE_EVENT = 2
        const val TYPE_EXAMPLE = 3
        const val TYPE_ITEM = 4
    }
    var discoverData: ListDiscoverableUserAvatarResponse.Data? = null
    var eventList: List<EventBean>? = null
    var buzz : BuzzListBean.Buzz? = null
    constructor(type: Int, discoverData: ListDiscoverableUserAvatarResponse.Data?) : this(type) {
        this.discoverData = discoverData
    }
    constructor(type: Int, eventList: List<EventBean>?) : this(type) {
        this.eventList = eventList
    }
    constructor(type: Int, buzz: BuzzListBean.Buzz?) : this(type) {
        this.buzz = buzz
    }

    override fun getItemType(): Int {
        return type
    }

    /**
     * Prints only the type code, so the payloads never appear in logs.
     */
    override fun toString(): String {
        return "CommunityViewBean(type=${type})"
    }

}
