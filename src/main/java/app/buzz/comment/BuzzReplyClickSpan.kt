/*
 * Turns the replied-to user's name in a buzz comment into a link drawn bold in color_6d without
 * underline, which opens that user's profile when clicked.
 */
package app.buzz.comment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.torrozo.app.R
import com.torrozo.app.entity.BuzzCommentListBean
import com.torrozo.app.fragment.buzz.CommentFragment
import com.torrozo.app.utils.FontCustom
import com.torrozo.app.utils.SwitchToActivityUtil

class BuzzReplyClickSpan(val comment: BuzzCommentListBean.Comment, val fragment: CommentFragment) : ClickableSpan() {
    override fun onClick(textView: View) {
        // repliedUser is asserted non-null, so clicking a span on a comment with no replied user
        // throws.
        SwitchToActivityUtil.navToProfileActivity(comment.repliedUser!!.userId,fragment.activity)
    }

    /**
     * context is asserted non-null, so drawing requires the fragment to be attached.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color =
            ContextCompat.getColor(fragment.context!!, R.color.color_6d)
        ds.typeface = FontCustom.setFontBold(fragment.context)
        ds.isUnderlineText = false
    }

}
