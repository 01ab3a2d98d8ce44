/*
 * Feeds a FlowLayout with one inflated tag view per interest, and each tag shows the interest's
 * title.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torrozo.app.R
import com.torrozo.app.activity.adapter.ProfileAdapter
import com.torrozo.app.entity.ListInterestResponse
import com.torrozo.app.widget.FlowLayout.FlowLayout
import com.torrozo.app.widget.FlowLayout.TagAdapter

class ProfileInterestTagAdapter(
    dataList: List<ListInterestResponse.Interest>,
    val adapter: ProfileAdapter
) : TagAdapter<Any?>(dataList) {

    override fun getView(
        parent: FlowLayout,
        position: Int,
        t: Any?
    ): View {
        // The cast only checks the type of t; the title is read through getItem(position) instead.
        t as ListInterestResponse.Interest?
        val view = LayoutInflater.from(ProfileAdapter.contextOf(adapter))
            .inflate(R.layout.item_profile_interest_tag, null)
        // A null item or title sets null text, so the tag appears empty rather than failing.
        view.findViewById<TextView>(R.id.tv_name).text =
            (getItem(position) as ListInterestResponse.Interest?)?.title

        return view
    }
}
