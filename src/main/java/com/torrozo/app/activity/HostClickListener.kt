/*
 * Handles taps on the event detail screen, and the action code given at construction selects the
 * behavior, so one class serves several views. It reads and writes state held on
 * EventDetailActivity: eventBean, replyUser, replyToId, replyHint, popupView and the comment box
 * in its binding. It sends comment, reply, like and unlike requests through ApiClient and hands
 * the results to callback objects that also receive the activity. Action 4 clears the reply target
 * that action 3 reads, so the next send after action 4 posts a new comment rather than a reply.
 * Opening the comment box (4) and liking (the default branch) need a complete profile; without
 * one, a profile warning popup is shown instead.
 */
package com.torrozo.app.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.databinding.ActivityEventDetailBinding
import com.torrozo.app.entity.AddCommentEventResponse
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.ProfileWarnPop
import com.torrozo.app.widget.SelectDialog
import app.api.ApiClient
import org.json.JSONObject

/**
 * action selects the branch in onClick: 0 opens the initiator's profile, 1 closes the screen, 2
 * opens the options menu, 3 sends the typed comment, 4 opens the comment box, and any other value
 * toggles the like.
 */
class HostClickListener(private val activity: EventDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The profile opens only when antiShake.check() returns false. eventBean and its
                // initiator must be non-null here, or the !! throws.
                if (!activity.antiShake.check()) {
                    SwitchToActivityUtil.navToProfileActivity(activity.eventBean!!.initiator!!.userId, activity)
                }
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                // Items are appended in a fixed order: Block if canSignUp; then Copy for a host
                // whose event is neither rejected nor pending, or Report for anyone who is not the
                // host; then Add to calendar if upcoming; then Cancel if canCancel. For example, a
                // non-host with an upcoming event who can sign up gets [Block, Report, Add to
                // calendar].
                val data = ArrayList<String>()
                var isLastElementRed = false
                var isRedColorNeed = false
                if (activity.canSignUp) {
                    data.add(activity.getString(R.string.Button_Block))
                }
                if (activity.isHost) {
                    if (!activity.isRejected && !activity.isPending) {
                        data.add(activity.getString(R.string.Community_EventDetail_CopyEventBtn))
                    }
                } else {
                    data.add(activity.getString(R.string.Button_Report))
                    isRedColorNeed = true
                }
                if (activity.upcoming) {
                    data.add(activity.getString(R.string.Community_EventDetail_AddToCalendarBtn))
                }
                if (activity.canCancel) {
                    data.add(activity.getString(R.string.Community_EventDetail_CanTheEventBtn))
                    isLastElementRed = true
                }
                // The same list goes to the selection listener and to the dialog, so both see the
                // items in the same order.
                val selectListener = androidx.camera.camera2.interop.e(5, data, activity)
                val dd = SelectDialog(
                    activity,
                    R.style.transparentFrameWindowStyle,
                    selectListener,
                    data
                )
                // Report is added only for non-hosts, and that is the case in which the red and
                // blue item colors are applied.
                if (isRedColorNeed) {
                    dd.setItemColor(
                        ContextCompat.getColor(activity, R.color.red_delete),
                        ContextCompat.getColor(activity, R.color.blue_cancel)
                    )
                }
                // Cancel is appended last, so when it is present the dialog marks the last item
                // red as well as setting the colors.
                if (isLastElementRed) {
                    dd.setLastRed(true)
                    dd.setItemColor(
                        ContextCompat.getColor(activity, R.color.red_delete),
                        ContextCompat.getColor(activity, R.color.blue_cancel)
                    )
                }
                // The dialog is not shown once the activity is finishing.
                if (!activity.isFinishing) {
                    dd.show()
                }
            }
            3 -> {
                // With no loaded event, the tap does nothing.
                if (activity.eventBean != null) {
                    val commentContent = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(
                        (activity.binding as ActivityEventDetailBinding).etComment
                    )
                    // If CommonUtil.trimmedText returns empty text, only a toast is shown and no
                    // request is sent.
                    if (TextUtils.isEmpty(commentContent)) {
                        Toaster.show(R.string.Community_WriteSomethingToast)
                    } else {
                        // When replyUser is set, the reply endpoint is used, with replyToId as the
                        // comment being answered. The success callback gets mode 0 and the error
                        // callback gets 1. A plain comment uses 1 and 2 instead.
                        if (activity.replyUser != null) {
                            val client = ApiClient(20)
                            val eventId = activity.eventBean!!.eventId
                            val commentId = activity.replyToId
                            val projectId = SessionAccessor.getProjectId2()
                            val successListener = EventCommentSendListener(
                                activity,
                                v,
                                commentContent,
                                0
                            )
                            val errorListener = EventDetailCallback(activity, 1)
                            val url = "https://gateway.example" + "/api/app" + "/community/event/reply-comment"
                            val params = androidx.collection.a_2.s("eventId", eventId, "repliedCommentId", commentId)
                            params.put("projectId", projectId)
                            params.put("content", commentContent)
                            client.post(
                                url,
                                successListener,
                                errorListener,
                                AddCommentEventResponse::class.java,
                                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(params),
                                true,
                                true
                            )
                        } else {
                            val client = ApiClient(20)
                            val eventId = activity.eventBean!!.eventId
                            val projectId = SessionAccessor.getProjectId2()
                            val successListener = EventCommentSendListener(
                                activity,
                                v,
                                commentContent,
                                1
                            )
                            val errorListener = EventDetailCallback(activity, 2)
                            val url = "https://gateway.example" + "/api/app" + "/community/event/add-comment"
                            val params = androidx.collection.a_2.s("eventId", eventId, "projectId", projectId)
                            params.put("content", commentContent)
                            client.post(
                                url,
                                successListener,
                                errorListener,
                                AddCommentEventResponse::class.java,
                                JSONObject(params).toString(),
                                true,
                                true
                            )
                        }
                    }
                }
            }
            4 -> {
                if (SessionState.isProfileComplete) {
                    // The focusable flags are set before requestFocus so the box can take focus
                    // and receive the soft keyboard opened by showSoftInput.
                    val editText: View = (activity.binding as ActivityEventDetailBinding).etComment
                    editText.isFocusable = true
                    editText.isFocusableInTouchMode = true
                    editText.requestFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, 0)
                    (activity.binding as ActivityEventDetailBinding).etComment
                        .setHint(activity.getString(R.string.Hint_WriteSomething))
                    // Clearing the reply target, along with resetting the hint above, makes the
                    // next send in action 3 post a new comment instead of a reply.
                    activity.replyUser = null
                    activity.replyToId = null
                } else {
                    // A stored popup is shown again only if it has been dismissed. Otherwise,
                    // whether none is stored or the stored one is not dismissed, a new
                    // ProfileWarnPop is built and its handle is kept in popupView for later reuse.
                    if (activity.popupView != null && activity.popupView!!.isDismiss) {
                        activity.popupView!!.show()
                    } else {
                        val popup = PopupInfo()
                        val dd = ProfileWarnPop(activity)
                        dd.popupInfo = popup
                        activity.popupView = dd.show()
                    }
                }
            }
            else -> {
                // Liking needs a complete profile; otherwise the same profile warning logic as
                // action 4 runs.
                if (SessionState.isProfileComplete) {
                    if (!activity.antiShake.check()) {
                        // The view is disabled before the request is sent and is passed to both
                        // callbacks.
                        v.isEnabled = false
                        if (activity.eventBean != null) {
                            // A non-empty like id means the event is already liked
                            if (!TextUtils.isEmpty(activity.replyHint)) {
                                // An unlike uses LikeResultCallback mode 1 and
                                // ViewCallbackListener 3, while a like uses 0 and 2. Both bodies
                                // carry only eventId and projectId.
                                val client = ApiClient(20)
                                val eventId = activity.eventBean!!.eventId
                                val projectId = SessionAccessor.getProjectId2()
                                client.post(
                                    "https://gateway.example" + "/api/app" + "/community/event/unlike",
                                    LikeResultCallback(
                                        activity,
                                        v,
                                        1
                                    ),
                                    ViewCallbackListener(3, v),
                                    DefaultEntity::class.java,
                                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                        androidx.collection.a_2.s("eventId", eventId, "projectId", projectId)
                                    ),
                                    true,
                                    true
                                )
                            } else {
                                val client = ApiClient(20)
                                val eventId = activity.eventBean!!.eventId
                                val projectId = SessionAccessor.getProjectId2()
                                client.post(
                                    "https://gateway.example" + "/api/app" + "/community/event/like",
                                    LikeResultCallback(
                                        activity,
                                        v,
                                        0
                                    ),
                                    ViewCallbackListener(2, v),
                                    DefaultEntity::class.java,
                                    com.google.android.gms.measurement.internal.CommonUtil.jsonBody(
                                        androidx.collection.a_2.s("eventId", eventId, "projectId", projectId)
                                    ),
                                    true,
                                    true
                                )
                            }
                        }
                    }
                } else {
                    if (activity.popupView != null && activity.popupView!!.isDismiss) {
                        activity.popupView!!.show()
                    } else {
                        val popup = PopupInfo()
                        val dd = ProfileWarnPop(activity)
                        dd.popupInfo = popup
                        activity.popupView = dd.show()
                    }
                }
            }
        }
    }
}
