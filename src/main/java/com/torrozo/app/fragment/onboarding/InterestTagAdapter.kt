/*
 * Builds the tag views that a FlowLayout shows for a list of interests. Each view is inflated from
 * the interest-tag layout and shows the title of the item that getItem returns for its position,
 * not the item passed in as t.
 */
package com.torrozo.app.fragment.onboarding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torrozo.app.R
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.widget.FlowLayout.FlowLayout
import com.torrozo.app.widget.FlowLayout.TagAdapter

class InterestTagAdapter(
    private val fragment: OnboardingSixFragment,
    data: List<ListInterestResponse.Interest>?
) : TagAdapter<ListInterestResponse.Interest>(data as List<ListInterestResponse.Interest>) {

    override fun getView(
        parent: FlowLayout?,
        position: Int,
        t: ListInterestResponse.Interest?
    ): View {
        // With a null root, each call makes a new view and the layout's root attributes are not
        // applied.
        val tv = LayoutInflater.from(fragment.context).inflate(
            R.layout.item_profile_interest_tag,
            null
        )
        val mTvName: TextView = tv.findViewById(R.id.tv_name)
        mTvName.text = getItem(position)?.title
        return tv
    }
}
