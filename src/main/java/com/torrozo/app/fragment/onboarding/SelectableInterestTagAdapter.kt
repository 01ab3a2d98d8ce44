/*
 * Builds one tag view for each interest in the onboarding flow layout and restyles it when the tag
 * is selected or cleared. The TagAdapter base class holds the data, creates views through getView
 * and then calls onSelected or unSelected to switch a view between its two styles.
 */
package com.torrozo.app.fragment.onboarding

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

class SelectableInterestTagAdapter(
    private val fragment: OnboardingThirdFragment,
    datas: ArrayList<ListInterestCategoryResponse.Interest>
) : TagAdapter<ListInterestCategoryResponse.Interest>(datas) {
    override fun getView(
        parent: FlowLayout?,
        position: Int,
        obj: ListInterestCategoryResponse.Interest?
    ): View {
        val view =
            LayoutInflater.from(fragment.context)
                .inflate(R.layout.item_profile_interest_tag_select, null)
        if (fragment.context != null) {
            val textView = view.findViewById<TextView>(R.id.tv_name)
            // The title comes from getItem(position), not from the obj parameter.
            textView.text = getItem(position)?.title
        }
        return view
    }

    /**
     * Selected style: the delete icon is shown, the filled background is used and the text turns
     * white. The fragment's context is read with !!, so this needs an attached fragment.
     */
    override fun onSelected(position: Int, view: View?) {
        val textView = view?.findViewById<TextView>(R.id.tv_name)
        val imageView = view?.findViewById<ImageView>(R.id.iv_delete)
        val parent = view?.findViewById<ConstraintLayout>(R.id.ctl_root)
        imageView?.visibility = View.VISIBLE
        parent?.setBackgroundResource(R.drawable.corner_200_6d2)
        textView?.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.white))
    }

    /**
     * Reverses onSelected: the delete icon is hidden with GONE, so it takes no space, and the
     * light background and gray text come back.
     */
    override fun unSelected(position: Int, view: View?) {
        val textView = view?.findViewById<TextView>(R.id.tv_name)
        val imageView = view?.findViewById<ImageView>(R.id.iv_delete)
        val parent = view?.findViewById<ConstraintLayout>(R.id.ctl_root)
        imageView?.visibility = View.GONE
        parent?.setBackgroundResource(R.drawable.corner_200_f8)
        textView?.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.color_5e))
    }
}
