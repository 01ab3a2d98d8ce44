/*
 * Binds one FAQ row: question, answer, arrow, like and dislike icons, and a nested photo grid. The
 * item's expand flag decides what is visible. Taps on three registered child views go to the
 * listener that FaqActivity sets. Each bind builds a new photo adapter and a 6-column grid for the
 * row's images.
 */
package com.torrozo.app.activity

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torrozo.app.R
import com.torrozo.app.entity.InfoFaqResponse

class FaqAdapter(private val activity: FaqActivity, layoutResId: Int) : BaseQuickAdapter<InfoFaqResponse.Faq, BaseViewHolder>(layoutResId, null){
    override fun convert(helper: BaseViewHolder, item: InfoFaqResponse.Faq) {
        helper.apply {
            // Only views registered here trigger the item-child click listener.
            addOnClickListener(R.id.view_expand)
            addOnClickListener(R.id.iv_like)
            addOnClickListener(R.id.iv_dislike)
            setText(R.id.tv_question_title, item.question)
            setText(R.id.tv_question_name, item.answer)
            setImageResource(R.id.iv_arrow,
                if (item.expand) R.mipmap.icon_stey_center_question_arrow_up
                else R.mipmap.icon_stey_center_question_arrow_down)
            // setGone shows the view when its flag is true. The answer, tip and feedback icons are
            // therefore visible only while the item is expanded.
            setGone(R.id.tv_question_name, item.expand)
            setGone(R.id.tv_tip, item.expand)
            setGone(R.id.iv_dislike, item.expand)
            setGone(R.id.iv_like, item.expand)
            // Only the exact strings "like" and "dislike" select an icon. Any other value,
            // including null, leaves both icons unselected.
            setImageResource(R.id.iv_like,
                if (item.faqFeedbackStatus == "like")
                R.mipmap.icon_stey_center_like_select
                else R.mipmap.icon_stey_center_like_unselect)
            setImageResource(R.id.iv_dislike,
                if (item.faqFeedbackStatus == "dislike")
                R.mipmap.icon_stey_center_dislike_select
                else R.mipmap.icon_stey_center_dislike_unselect)
            // The grid shows only when the item is expanded and has at least one image.
            setGone(R.id.rcv_photo, !item.images.isNullOrEmpty() && item.expand)
            val photoAdapter =FaqPhotoAdapter(R.layout.item_stey_center_pic,null)
            val rcvPhoto = getView<RecyclerView>(R.id.rcv_photo)
            rcvPhoto.layoutManager =GridLayoutManager(activity,6)
            photoAdapter.bindToRecyclerView(rcvPhoto)
            // images may be null.
            photoAdapter.setNewData(item.images)
            // The full-screen viewer opens at the tapped photo of this FAQ.
            photoAdapter.setOnItemClickListener(androidx.camera.core.processing.h_2(activity, item, 0, rcvPhoto))
        }

    }

}
