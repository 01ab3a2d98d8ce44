/*
 * Reacts to touches on rows of an event comment list owned by an event CommentFragment. Rows that
 * are not EventCommentListBean.Comment are ignored by both callbacks. `a` stores the comment id
 * and touched row on the fragment and opens DeletePop when the comment belongs to the current
 * user. onItemChildClick is first filtered through the fragment's antiShake check; it then posts a
 * BuzzCommentHolder reply request on the EventBus, shows the profile warning, or opens the
 * author's profile.
 */
package app.event.comment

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
import com.torrozo.app.entity.EventCommentListBean
import com.torrozo.app.fragment.event.CommentFragment
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.DeletePop
import com.torrozo.app.widget.ProfileWarnPop

class EventCommentClickListener(val fragment: CommentFragment) : e, OnItemChildClickListener {

    // On the user's own comment, highlight it and show the delete popup above it
    override fun a(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {

        // Rows holding any other type return here, which keeps the cast below from failing.
        if (adapter.data[position] !is EventCommentListBean.Comment) return
        val item = adapter.data[position]
        val data = item as EventCommentListBean.Comment
        if (R.id.ctl_root == view.id) {
            // user is read without a null check here, unlike repliedUser in the span.
            val current = data.user.userId
            val currentName = data.eventCommentId
            // Set for any tapped comment, including other users' ones, since this runs before the
            // ownership check.
            fragment.targetName = currentName

            if (SessionState.accessor.getUserId() == current){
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
                // comments goes in the fourth slot and targetId in the fifth, with an empty string
                // last; the buzz listener uses the third and last slots instead.
                val popup =
                    DeletePop(fragment.context!!, fragment.targetName, null, fragment.comments, fragment.targetId,"")
                popup.popupInfo = popupInfo
                popup.show()
            }
        }
    }

    // Replying to someone else's comment needs a completed profile; otherwise a warning popup is shown
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // When antiShake.check() returns true the tap is dropped before anything else, including
        // profile navigation.
        if (fragment.antiShake.check()) return
        if (adapter.data[position] !is EventCommentListBean.Comment) return
        val item = adapter.data[position]
        val data = item as EventCommentListBean.Comment
        if (R.id.ctl_root == view.id) {
            if (SessionState.isProfileComplete) {
                val current = data.user.userId
                // Set only when the profile is complete, and before the ownership check, so
                // tapping one's own comment still records its id.
                fragment.targetName = data.eventCommentId
                if (SessionState.accessor.getUserId() != current) {
                    val replyContent = String.format(
                        fragment.getString(R.string.Community_BuzzDetail_ToSomeoneHint),
                        data.user.displayName
                    )
                    val holder = BuzzCommentHolder()
                    // Reads back the id stored just above; the author goes into holder.user, where
                    // the buzz listener fills holder.creator.
                    holder.content = fragment.targetName!!
                    holder.user = data.user
                    holder.time = replyContent
                    EventBus.getDefault()
                        .post(holder)
                }
            } else {
                // A dismissed existing popup is reshown; otherwise a new ProfileWarnPop is built
                // and replaces the stored reference.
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

        // Runs whether or not the ctl_root branch ran and needs no completed profile.
        if (R.id.iv_photo == view.id || R.id.tv_name == view.id) {
            SwitchToActivityUtil.navToProfileActivity(data.user.userId,fragment.activity)
        }
    }
}
