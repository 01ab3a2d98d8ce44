/*
 * Supplies one tag view per interest to a FlowLayout and restyles a tag when the layout reports it
 * selected or unselected. getView inflates the tag layout and fills its name, and onSelected and
 * unSelected then change the same three child views: the delete icon, the root background and the
 * name color. The two styling methods mirror each other, so a change to one needs the matching
 * change in the other. The fragment's context is used both for inflation and for color lookup.
 */
package com.torrozo.app.fragment.profile

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.entity.ListInterestCategoryResponse
import com.torrozo.app.widget.FlowLayout.FlowLayout
import com.torrozo.app.widget.FlowLayout.TagAdapter

class InterestTagAdapter(
    val fragment: InterestsFragment,
    list: ArrayList<ListInterestCategoryResponse.Interest>
) : TagAdapter<ListInterestCategoryResponse.Interest>(list) {

    /**
     * The name comes from getItem(position) rather than the o parameter, so the text always
     * follows the adapter's list at that position.
     */
    override fun getView(parent: FlowLayout?, position: Int, o: ListInterestCategoryResponse.Interest?): View {
        val container = LayoutInflater.from(fragment.context)
            .inflate(R.layout.item_profile_interest_tag_select, null)

        // The title is filled in only while the fragment still has a context; without one, the tag
        // is returned with its layout's default text.
        fragment.context?.let {
            val textview = container.findViewById<TextView>(R.id.tv_name)
            textview.text = getItem(position)?.title
        }

        return container
    }

    override fun onSelected(position: Int, view: View?) {
        val nameTextView = view?.findViewById<TextView?>(R.id.tv_name)
        val deleteImageView = view?.findViewById<ImageView?>(R.id.iv_delete)
        val layout = view?.findViewById<ConstraintLayout?>(R.id.ctl_root)

        // A selected tag shows its delete icon on the dark background with white text.
        deleteImageView?.visibility = View.VISIBLE
        layout?.setBackgroundResource(R.drawable.corner_200_6d2)

        nameTextView?.setTextColor(
            ContextCompat.getColor(
                /* context = */ fragment.context!!,
                /* id = */ R.color.white
            )
        )
    }

    override fun unSelected(position: Int, view: View?) {
        val nameTextView = view?.findViewById<TextView?>(R.id.tv_name)
        val deleteImageView = view?.findViewById<ImageView?>(R.id.iv_delete)
        val layout = view?.findViewById<ConstraintLayout?>(R.id.ctl_root)

        // Undoes every change from onSelected: GONE hides the icon and frees its space so the tag
        // shrinks back, and the light background and gray-toned text return.
        deleteImageView?.visibility = View.GONE
        layout?.setBackgroundResource(R.drawable.corner_200_f8)

        nameTextView?.setTextColor(
            ContextCompat.getColor(fragment.context!! , R.color.color_5e)
        )
    }

}
