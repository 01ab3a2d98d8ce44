/*
 * Renders one event comment row in the same way as the buzz comment adapter. It shows the avatar,
 * name, text and relative time, and adds a clickable mention when the comment replies to a
 * different user. Here user is a non-null property, so no force-unwrap is needed. The span is
 * built from the comment and this package's CommentFragment.
 */
package com.torrozo.app.fragment.event

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fasterxml.jackson.annotation.RelativeTimeFormatter
import com.torrozo.app.R
import com.torrozo.app.entity.EventCommentListBean
import com.torrozo.app.utils.GlideUtil
import com.torrozo.app.utils.SteyDateUtil
import app.event.comment.EventReplyClickSpan
import app.text.StringFormatter

/**
 * Data starts as null; the owning fragment supplies rows through setNewData.
 */
class CommentAdapter(val fragment: CommentFragment, layoutResId: Int) :
    BaseQuickAdapter<EventCommentListBean.Comment, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: EventCommentListBean.Comment) {
        // Register the child views for the adapter's item-child listeners
        holder.a(R.id.ctl_root)
        holder.a(R.id.tv_name)
        holder.a(R.id.iv_photo)
        holder.b(R.id.ctl_root)
        GlideUtil.displayCircleImage(mContext, item.user.avatarPath, holder.getView<View>(R.id.iv_photo) as ImageView)
        holder.h(R.id.tv_name, item.user.displayName)

        // Set the text content to the text view
        val tvContent = holder.getView<View>(R.id.tv_content) as TextView
        val repliedUser = item.repliedUser
        // A comment that replies to its own author gets no mention prefix.
        if (repliedUser != null && item.user.userId != repliedUser.userId) {
            val tag = StringFormatter.mention("@", repliedUser.displayName)
            val content: String = StringFormatter.join(tag, " ", item.content)
            val ssb = SpannableStringBuilder(content)
            // Clickable mention of the replied user
            ssb.setSpan(EventReplyClickSpan(item, fragment), 0, tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without this movement method the TextView would not route taps to clickable spans.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = ssb
        } else {
            // The plain branch leaves any movementMethod that an earlier bind set on this recycled
            // view.
            tvContent.text = item.content
        }
        holder.h(R.id.tv_date, RelativeTimeFormatter.o(mContext, SteyDateUtil.formatTimeToLong(item.createdAt)))
    }
}
