/*
 * Applies the server's reply after an event comment is posted, working on the activity's binding,
 * comment list, counts and view pager. If the reply flags sensitive words, an AttentionPop is
 * shown over the comment box and the typed text stays. Otherwise a sent toast appears, the
 * keyboard is hidden, the box is cleared, and a local copy of the comment is placed at the top of
 * the list. Action 0 records the activity's replyUser as the reply target and every other action
 * records none; the two branches differ only there and in the codes passed to the delayed
 * runnables.
 */
package com.torrozo.app.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.camera.core.processing.i_2 as DelayedRunnable
import callback.DataCallback
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.databinding.ActivityEventDetailBinding
import com.torrozo.app.entity.AddCommentEventResponse
import com.torrozo.app.entity.EventCommentListBean
import com.torrozo.app.widget.AttentionPop
import java.time.Instant

/** Handles the result of posting a comment; action 0 attaches the activity's reply target. */
class EventCommentSendListener(private val activity: EventDetailActivity, private val view: View, private val comment: String, private val action: Int) :
    DataCallback<Any> {

    override fun onData(obj: Any?) {
        when (this.action) {
            0 -> {
                val addCommentEventResponse: AddCommentEventResponse? = obj as AddCommentEventResponse?
                val data: AddCommentEventResponse.Data? = addCommentEventResponse?.data
                // A reply with null data is ignored: no popup, no toast, and the text stays in the
                // box.
                if (data != null) {
                    val responseData: AddCommentEventResponse.Data? = addCommentEventResponse!!.data
                    if (responseData!!.hasSensitiveWords) {
                        val build = PopupInfo()
                        build.a = false
                        build.b = false
                        val editText: EditText =
                            (this.activity.binding as ActivityEventDetailBinding).etComment
                        val attentionPop: BasePopupView = AttentionPop(this.activity, editText)
                        attentionPop.popupInfo = build
                        attentionPop.show()
                    } else {
                        // setView must come before show so that this toast uses the sent layout.
                        Toaster.setView(R.layout.toast_layout_sent)
                        Toaster.show(R.string.Android_Community_HaveBeenSentToast)
                        // Posted to the main looper 500 ms after the reply, ahead of the 1000 ms
                        // runnable queued at the end of this branch.
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedRunnable(
                                10
                            ), 500L
                        )
                        this.activity.hideInputSoft(this.view)
                        (this.activity.binding as ActivityEventDetailBinding).etComment.setText("")
                        // comments is created here when it is null, so the insert below always has
                        // a list to add to.
                        if (this.activity.comments == null) {
                            this.activity.comments = ArrayList()
                        }
                        // The author comes from the session: a null id, number or avatar becomes
                        // an empty string, the display name is passed as returned, and the last
                        // two fields are always empty.
                        val user: EventCommentListBean.User = EventCommentListBean.User(
                            SessionAccessor.getUserId().orEmpty(),
                            SessionAccessor.getUserNumber().orEmpty(),
                            SessionAccessor.getDisplayName(),
                            SessionAccessor.getAvatar().orEmpty(),
                            "",
                            ""
                        )
                        // The entry takes the server's eventCommentId, and its time is
                        // Instant.now() as ISO-8601 UTC text ending in Z.
                        val eventCommentId = addCommentEventResponse.data!!.eventCommentId
                        val now: String = Instant.now().toString()
                        val comment: EventCommentListBean.Comment = EventCommentListBean.Comment(
                            eventCommentId,
                            this.comment,
                            now,
                            user,
                            this.activity.replyUser
                        )
                        val commentList = this.activity.comments
                        if (commentList != null) {
                            // Inserting at index 0 puts the new comment first; for example, three
                            // earlier comments make the list four long, and counts[0] becomes "4".
                            commentList.add(0, comment)
                        }
                        this.activity.counts.set(0, this.activity.comments!!.size.toString())
                        // setupViewPager runs after the count changes, so the rebuilt pager shows
                        // the new total; page 0, whose count was just updated, is then selected.
                        this.activity.setupViewPager()
                        (this.activity.binding as ActivityEventDetailBinding).viewPager.setCurrentItem(
                            0
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedRunnable(
                                11
                            ), 1000L
                        )
                    }
                }
            }

            else -> {
                // Same flow as action 0, except that the local comment gets no reply target.
                val addCommentEventResponse: AddCommentEventResponse? = obj as AddCommentEventResponse?
                val data: AddCommentEventResponse.Data? = addCommentEventResponse?.data
                if (data != null) {
                    val responseData: AddCommentEventResponse.Data? = addCommentEventResponse!!.data
                    if (responseData!!.hasSensitiveWords) {
                        val build2 = PopupInfo()
                        build2.a = false
                        build2.b = false
                        val editText: EditText =
                            (this.activity.binding as ActivityEventDetailBinding).etComment
                        val attentionPop2: BasePopupView = AttentionPop(this.activity, editText)
                        attentionPop2.popupInfo = build2
                        attentionPop2.show()
                    } else {
                        Toaster.setView(R.layout.toast_layout_sent)
                        Toaster.show(R.string.Android_Community_HaveBeenSentToast)
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedRunnable(
                                12
                            ), 500L
                        )
                        this.activity.hideInputSoft(this.view)
                        (this.activity.binding as ActivityEventDetailBinding).etComment.setText("")
                        if (this.activity.comments == null) {
                            this.activity.comments = ArrayList()
                        }
                        val user2: EventCommentListBean.User = EventCommentListBean.User(
                            SessionAccessor.getUserId().orEmpty(),
                            SessionAccessor.getUserNumber().orEmpty(),
                            SessionAccessor.getDisplayName(),
                            SessionAccessor.getAvatar().orEmpty(),
                            "",
                            ""
                        )
                        val eventCommentId2 =
                            addCommentEventResponse.data!!.eventCommentId
                        val now2: String = Instant.now().toString()
                        // null in the last slot is where action 0 passes activity.replyUser.
                        val comment2: EventCommentListBean.Comment = EventCommentListBean.Comment(
                            eventCommentId2,
                            this.comment,
                            now2,
                            user2,
                            null
                        )
                        val commentList2 = this.activity.comments
                        if (commentList2 != null) {
                            commentList2.add(0, comment2)
                        }
                        this.activity.counts.set(0, this.activity.comments!!.size.toString())
                        this.activity.setupViewPager()
                        (this.activity.binding as ActivityEventDetailBinding).viewPager.setCurrentItem(
                            0
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            DelayedRunnable(
                                13
                            ), 1000L
                        )
                    }
                }
            }
        }
    }
}
