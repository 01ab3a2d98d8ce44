/*
 * Turns a laundry status response into the facility list of one community space in a HomeFragment,
 * then refreshes the home cards. onData flattens each device group into Facility entries and
 * stores them on the space at position. It then either calls refreshCardList or redraws the last
 * card, passing the position as payload. onError skips the data step and does only the refresh
 * part.
 */
package com.torrozo.app.fragment

import callback.DataCallback
import callback.ErrorCallback
import com.torrozo.app.entity.HomeViewBean
import com.torrozo.app.entity.LaundryStatusEntity
import com.torrozo.app.entity.ListSpaceResponse

class LaundryStatusCallback(
        private val fragment: HomeFragment,
        private val position: Int,
        private val refreshOnly: Boolean // true: refresh the card list, false: update the community space card only
): DataCallback<Any>, ErrorCallback<Any> {
    override fun onData(`object`: Any?) {
        val laundryStatusBean = `object` as LaundryStatusEntity
        val deviceGroup = laundryStatusBean.data?.deviceGroup
        // A null deviceGroup ends onData with no change and no refresh.
        if (deviceGroup != null) {
            if (deviceGroup.size > 1) {
                deviceGroup.sort()
            }
            val facilities = ArrayList<ListSpaceResponse.Facility>()
            // Each group adds one entry per availability state, then one summary entry carrying
            // estimatedTimeToAvailable. For example, groups with 3 and 2 states give 3+1+2+1 = 7
            // facilities.
            deviceGroup.forEach { item ->
                item.apply {
                    val states = deviceAvailability!!
                    states.forEach {
                        facilities.add(ListSpaceResponse.Facility(
                                false,
                                false,
                                code,
                                0,
                                it,
                                false
                        ))
                    }
                    facilities.add(ListSpaceResponse.Facility(
                            false, true, code,
                            estimatedTimeToAvailable,
                            false,
                            false)
                    )
                }
            }

            // Facilities are stored only when communitySpaces is non-empty, and position must then
            // be a valid index.
            fragment.communitySpaces.takeUnless { it.isNullOrEmpty() }?.apply {
                (get(position) as ListSpaceResponse.Space).laundryFacilities = facilities
            }

            if (refreshOnly) {
                fragment.refreshCardList()
            } else {
                // The last card is redrawn only when there are at least two cards and it is a
                // community_space card. For example, 5 cards give lastPos 4, while one card gives
                // 0 and nothing is notified.
                val lastPos = (fragment.cardAdapter?.itemCount ?: 0) - 1
                if (lastPos > 0) {
                    (fragment.cardAdapter?.getItem(lastPos) as HomeViewBean?)?.run {
                        if ("community_space" == cardType) {
                            fragment.cardAdapter?.notifyItemChanged(lastPos, position.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onError(`object`: Any?) {
        if (refreshOnly) {
            fragment.refreshCardList()
        } else {
            var lastPos = (fragment.cardAdapter?.itemCount ?: 0)
            if (--lastPos > 0) {
                (fragment.cardAdapter?.getItem(lastPos) as HomeViewBean?)?.run {
                    if ("community_space" == cardType) {
                        fragment.cardAdapter?.notifyItemChanged(lastPos, position.toString())
                    }
                }
            }
        }
    }

    constructor(refreshOnly: Boolean, fragment: HomeFragment, position: Int) : this(fragment, position, refreshOnly)

}
