/*
 * Receives the upcoming-events response for a CommunityFragment and stores it in fragment.events.
 * When updateOnly is true it patches the adapter row at index 1; otherwise it goes on to request
 * the buzz list for the current pageNum.
 */
package com.torrozo.app.fragment

import app.api.ApiClient
import callback.DataCallback
import callback.ErrorCallback
import com.torrozo.app.entity.CommunityViewBean
import com.torrozo.app.entity.EventListBean

class EventListCallback (
        private val fragment: CommunityFragment,
        private val updateOnly:Boolean
) : DataCallback<Any>, ErrorCallback<Any> {
    override fun onData(`object`: Any?) {
        val eventListBean = `object` as EventListBean?
        fragment.events = eventListBean?.data?.events
        // Item 1 is updated and notified only if it is non-null. With updateOnly false, the buzz
        // request follows whether or not events loaded.
        if (updateOnly) {
            (fragment.adapter!!.getItem(1) as CommunityViewBean?)?.apply {
                eventList = fragment.events
            }?.also { fragment.adapter!!.notifyItemChanged(1) }
        } else {
            ApiClient(20).getBuzzList(
                    fragment.pageNum,
                    CommunityCallback(fragment, 1),
                    CommunityCallback(fragment, 2)
            )
        }
    }

    override fun onError(`object`: Any?) {
        if (updateOnly) {
            (fragment.adapter?.getItem(1) as CommunityViewBean?)?.apply {
                eventList = null
            }?.also { fragment.adapter!!.notifyItemChanged(1) }
        } else {
            ApiClient(20).getBuzzList(
                    fragment.pageNum,
                    CommunityCallback(fragment, 1),
                    CommunityCallback(fragment, 2)
            )
        }
    }

    /**
     * Same as the primary constructor with the two arguments swapped.
     */
    constructor(updateOnly: Boolean, fragment: CommunityFragment) : this(fragment, updateOnly)

}
