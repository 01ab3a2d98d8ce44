/*
 * Handles the server reply after a buzz comment or reply is posted from BuzzDetailActivity. A
 * reply flagged with sensitive words only opens an AttentionPop on the comment input. Otherwise
 * the comment is built locally from session data and inserted at the top of the activity's list.
 * The first tab title and the buzz item's count are then refreshed, and an EventBus event is
 * posted. Mode 0 attaches the activity's pending reply target and then clears it; other modes post
 * a top-level comment.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.processing.i_2
import callback.DataCallback
import app.event.EventFilter
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.entity.AddCommentBuzzResponse
import com.torrozo.app.entity.BuzzCommentListBean
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.widget.AttentionPop
import java.time.Instant

/**
 * commentText becomes the body of the locally inserted comment, because only the new id and the
 * sensitive-word flag are read from the response; view is the one whose soft keyboard is hidden
 * after sending.
 */
class BuzzCommentCallback(
    val activity: BuzzDetailActivity,
    val view: View,
    val commentText: String,
    /**
     * 请求接口类型
     * 0：添加回复
     * 1：添加评论
     */
    val mode: Int
) : DataCallback<Any> {
    override fun onData(data: Any?) {
        when (mode) {
            0 -> {
                // A null response or null data changes nothing on screen: no toast, no popup and
                // no list update.
                val response = data as AddCommentBuzzResponse?
                if (response?.data != null) {
                    // In the flagged case the input is not cleared and no comment is added, so the
                    // typed text stays for editing.
                    if (response.data!!.hasSensitiveWords) {
                        val popupInfo = PopupInfo().apply {
                            a = false
                            b = false
                        }
                        val popup = AttentionPop(activity, activity.binding.etComment).apply {
                            this.popupInfo = popupInfo
                        }
                        popup.show()
                    } else {
                        Toaster.setView(R.layout.toast_layout_sent)
                        Toaster.show(R.string.Android_Community_HaveBeenSentToast)
                        Handler(Looper.getMainLooper()).postDelayed(i_2(6), 500)
                        activity.hideInputSoft(view)
                        activity.binding.etComment.setText("")
                        // commentList can still be null if nothing was loaded; it is created here
                        // so the insert below has a target.
                        if (activity.commentList == null) {
                            activity.commentList = ArrayList()
                        }
                        // The author is the current session user; a missing user id or user number
                        // becomes an empty string, and the last three fields stay empty.
                        val commentCreator = BuzzListBean.Creator(
                            SessionAccessor.getUserId().orEmpty(),
                            SessionState.userNumber.orEmpty(),
                            SessionState.avatar,
                            SessionAccessor.getDisplayName(),
                            "",
                            "",
                            ""
                        )
                        // The time is the device clock as ISO-8601 UTC text from Instant.toString,
                        // and the activity's current replyCreator is stored as the reply target.
                        val commentData = BuzzCommentListBean.Comment(
                            response.data!!.buzzCommentId,
                            commentText,
                            Instant.now().toString(),
                            commentCreator,
                            activity.replyCreator
                        )
                        // The comment is inserted at index 0 so it shows first. The local list
                        // size then becomes both the tab title and commentsCount, so 4 loaded
                        // comments become "5" and 5.
                        activity.commentList?.add(0, commentData)
                        activity.tabTitles?.set(0, activity.commentList!!.size.toString())
                        activity.buzzItem!!.commentsCount = activity.commentList!!.size
                        activity.initTabLayout()
                        activity.binding.viewPager.currentItem = 0

                        // The value of from picks the event name that is posted with the updated
                        // buzzItem and its position; any other value posts no event.
                        if ("community" == activity.from) {
                            EventBus.getDefault().post(EventFilter("ADD_BUZZ_COMMENT", activity.buzzItem, activity.position))
                        } else if ("mybuzz" == activity.from) {
                            EventBus.getDefault().post(EventFilter("ADD_BUZZ_COMMENT_MY", activity.buzzItem, activity.position))
                        }

                        activity.handler.postDelayed(i_2(7), 1000)

                        // The reply target is cleared only after a successful, unflagged post, so
                        // an empty or flagged response keeps it.
                        activity.replyCreator = null
                        activity.replyCommentId = null
                    }
                }
            }
            else -> {
                // This follows the same flow as mode 0, but the comment gets no reply target and
                // the activity's reply fields are left as they are.
                val response = data as AddCommentBuzzResponse?
                if (response?.data != null) {
                    if (response.data!!.hasSensitiveWords) {
                        val popupInfo = PopupInfo().apply {
                            a = false
                            b = false
                        }
                        val popup = AttentionPop(activity, activity.binding.etComment).apply {
                            this.popupInfo = popupInfo
                        }
                        popup.show()
                    } else {
                        Toaster.setView(R.layout.toast_layout_sent)
                        Toaster.show(activity.getString(R.string.Android_Community_HaveBeenSentToast))
                        Handler(Looper.getMainLooper()).postDelayed(i_2(4), 500)
                        activity.hideInputSoft(view)
                        activity.binding.etComment.setText("")
                        if (activity.commentList == null) {
                            activity.commentList = ArrayList()
                        }
                        val commentCreator = BuzzListBean.Creator(
                            SessionAccessor.getUserId().orEmpty(),
                            SessionState.userNumber.orEmpty(),
                            SessionState.avatar,
                            SessionAccessor.getDisplayName(),
                            "",
                            "",
                            ""
                        )
                        val commentData = BuzzCommentListBean.Comment(
                            response.data!!.buzzCommentId,
                            commentText,
                            Instant.now().toString(),
                            commentCreator,
                            null
                        )
                        activity.commentList?.add(0, commentData)
                        activity.tabTitles?.set(0, activity.commentList!!.size.toString())
                        activity.buzzItem!!.commentsCount = activity.commentList!!.size
                        activity.initTabLayout()
                        activity.binding.viewPager.currentItem = 0

                        if ("community" == activity.from) {
                            EventBus.getDefault().post(EventFilter("ADD_BUZZ_COMMENT", activity.buzzItem, activity.position))
                        } else if ("mybuzz" == activity.from) {
                            EventBus.getDefault().post(EventFilter("ADD_BUZZ_COMMENT_MY", activity.buzzItem, activity.position))
                        }

                        activity.handler.postDelayed(i_2(5), 1000)
                    }
                }
            }
        }
    }
}
