/*
 * Reacts to touches on rows of a buzz comment list owned by a CommentFragment. Both callbacks
 * ignore rows whose item is not a BuzzCommentListBean.Comment. `a` writes the comment id and the
 * touched row into the fragment before opening DeletePop on the user's own comment.
 * onItemChildClick either posts a BuzzCommentHolder on the default EventBus to start a reply,
 * shows the profile warning popup, or opens the author's profile.
 */
package app.buzz.comment

import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.core.content.ContextCompat
import app.event.BuzzCommentHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.e
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.BuzzCommentListBean
import com.torrozo.app.fragment.buzz.CommentFragment
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.DeletePop
import com.torrozo.app.widget.ProfileWarnPop

class BuzzCommentClickListener(val fragment: CommentFragment) : e, OnItemChildClickListener {

    // On the user's own comment, highlight it and show the delete popup above it
    override fun a(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Rows holding any other type are dropped here, so the cast below cannot fail.
        if (adapter.data[position] !is BuzzCommentListBean.Comment) return
        val item = adapter.data[position]
        val data = item as BuzzCommentListBean.Comment
        if (R.id.ctl_root == view.id) {
            // user is asserted non-null, so a comment without a user throws here.
            val current = data.user!!.userId
            val currentName = data.buzzCommentId
            // targetName is recorded for every tapped comment, even someone else's, because it is
            // set before the ownership check.
            fragment.targetName = currentName

            if (SessionState.accessor.getUserId() == current){
                // The recoloured row is kept on the fragment, so the fragment holds the view that
                // now carries the white_home background.
                fragment.backgroundView = view
                view.setBackgroundColor(ContextCompat.getColor(fragment.context!!,R.color.white_home))
                val popupInfo = PopupInfo().apply {
                    I = true
                    f = view
                    A = true
                    w = 1
                    q = PopupPosition.Top
                    d = false
                }
                // Here fragment.comments goes in the third argument slot and targetId in the last
                // one; the event listener passes comments fourth and targetId fifth.
                val popup =
                    DeletePop(fragment.context!!, fragment.targetName, fragment.comments, null, null,fragment.targetId)
                popup.popupInfo = popupInfo
                popup.show()

            }
        }
    }

    // Replying to someone else's comment needs a completed profile; otherwise a warning popup is shown
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        if (adapter.data[position] !is BuzzCommentListBean.Comment) return
        val item = adapter.data[position]
        val data = item as BuzzCommentListBean.Comment
        if (R.id.ctl_root == view.id) {
            if (SessionState.isProfileComplete) {
                val current = data.user!!.userId
                // Tapping one's own comment with a complete profile does nothing.
                if (SessionState.accessor.getUserId() != current) {
                    // The hint string is filled with the author's display name to build the reply
                    // prompt.
                    val replyContent = String.format(
                        fragment.getString(R.string.Community_BuzzDetail_ToSomeoneHint),
                        data.user!!.displayName
                    )
                    val currentName = data.buzzCommentId
                    // Receivers read the holder fields under these names: content carries the
                    // comment id, creator the author and time the formatted hint.
                    val holder = BuzzCommentHolder()
                    holder.content= currentName
                    holder.creator = data.user
                    holder.time= replyContent
                    EventBus.getDefault().post(holder )
                }
            } else {
                // A ProfileWarnPop that exists and was dismissed is shown again; in every other
                // case a new one is built and its reference replaces the old one.
                if (fragment.popupView != null && fragment.popupView!!.isDismiss){
                    fragment.popupView!!.show()
                }else{
                    val popupInfo = PopupInfo()
                    fragment.popupView = ProfileWarnPop(fragment.context).apply {
                        this.popupInfo = popupInfo
                    }.show()
                }
            }
        }

        // Checked independently of the ctl_root branch, so the profile opens without a completed
        // profile.
        if (R.id.iv_photo == view.id || R.id.tv_name == view.id) {
            SwitchToActivityUtil.navToProfileActivity(data.user!!.userId,fragment.activity)
        }
    }
}
