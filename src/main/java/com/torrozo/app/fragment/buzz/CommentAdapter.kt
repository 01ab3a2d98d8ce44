/*
 * Renders one buzz comment row: the author's circular avatar, the author's name, the comment text
 * and a relative creation time. When the comment replies to a different user, the text is prefixed
 * with a mention of that user, and the mention carries a click span built from the comment and the
 * owning fragment. The fragment is kept so that span can call back into it.
 */
package com.torrozo.app.fragment.buzz

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.buzz.comment.BuzzReplyClickSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.entity.BuzzCommentListBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import app.text.StringFormatter

/**
 * The adapter starts with null data; rows appear only after the fragment calls setNewData.
 */
class CommentAdapter(val fragment: CommentFragment, layoutResId: Int) :
    BaseQuickAdapter<BuzzCommentListBean.Comment, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, comment: BuzzCommentListBean.Comment) {
        // Register the child views for the adapter's item-child listeners
        holder.a(R.id.ctl_root)
        holder.a(R.id.iv_photo)
        holder.a(R.id.tv_name)
        holder.b(R.id.ctl_root)
        // comment.user is force-unwrapped here and again below, so any comment without a user
        // throws while binding.
        GlideUtil.displayCircleImage(mContext, comment.user!!.avatarPath,
            holder.getView<View>(R.id.iv_photo) as ImageView)
        holder.h(R.id.tv_name, comment.user!!.displayName)

        // Set the text content to the text view
        val tvContent = holder.getView<View>(R.id.tv_content) as TextView
        val repliedUser = comment.repliedUser
        // A mention is shown only when the replied user differs from the author, so a reply to
        // oneself renders as plain text.
        if (repliedUser != null && comment.user!!.userId != repliedUser.userId) {
            val tag = StringFormatter.mention("@", repliedUser.displayName)
            val content: String = StringFormatter.join(tag, " ", comment.content)
            val ssb = SpannableStringBuilder(content)
            // Clickable mention of the replied user
            ssb.setSpan(BuzzReplyClickSpan(comment, fragment), 0, tag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A TextView does not pass touches to clickable spans unless a movement method such as
            // LinkMovementMethod is set.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = ssb
        } else {
            // This branch does not reset movementMethod, so a recycled holder keeps the one set by
            // an earlier bind.
            tvContent.text = comment.content
        }
        // createdAt is turned into a long by formatTimeToLong before being formatted for display.
        holder.h(R.id.tv_date,
            RelativeTimeFormatter.o(mContext, SteyDateUtil.formatTimeToLong(comment.createdAt)))
    }
}
