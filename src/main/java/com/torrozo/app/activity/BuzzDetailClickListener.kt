/*
 * Handles the clicks of the buzz detail screen through one listener class, with the constructor's
 * mode choosing the action: opening the creator's profile, showing a delete or block/report menu,
 * closing the screen, posting a comment or reply, opening the comment input, or toggling a like.
 * Each branch reads state kept on the activity, such as buzzItem, the comment field in binding,
 * replyCreator, replyCommentId, popupView and antiShake. Network work goes through ApiClient, and
 * the result handling is passed to callback objects that receive the activity and the clicked
 * view.
 */
package com.torrozo.app.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.SessionState
import com.torrozo.app.entity.AddCommentBuzzResponse
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.widget.ProfileWarnPop
import com.torrozo.app.widget.SelectDialog
import org.json.JSONObject

// One listener for several views of the buzz detail screen; mode selects which click is handled.
class BuzzDetailClickListener : View.OnClickListener {
  /**
   * The screen that every branch reads from, and that the popup branches write popupView back to.
   */
  val buzzDetailActivity: BuzzDetailActivity
  /**
   * Picks the branch in onClick: 0 to 5 each have their own branch, and any other value toggles
   * the like.
   */
  val mode: Int

  constructor(activity: BuzzDetailActivity, i: Int): super() {
    mode = i
    buzzDetailActivity = activity
  }

  override fun onClick(view: View) {
    val activity = buzzDetailActivity
    when (mode) {
      0 -> {
        // Navigation runs only when antiShake.check() returns false.
        if (!activity.antiShake.check()) {
          // buzzItem must already be set when this runs, or the !! throws.
          SwitchToActivityUtil.navToProfileActivity(activity.buzzItem!!.creator.userId, activity)
        }
      }
      1 -> {
        if (!activity.antiShake.check()) {
          SwitchToActivityUtil.navToProfileActivity(activity.buzzItem!!.creator.userId, activity)
        }
      }
      2 -> {
        val arrayList = ArrayList<String>()
        // The viewer's own buzz gets a single option, Delete, and anyone else's buzz gets Block
        // and Report.
        if (SessionAccessor.getUserId() == activity.buzzItem!!.creator.userId) {
          arrayList.add(activity.getString(R.string.Button_Delete))
        } else {
          arrayList.add(activity.getString(R.string.Button_Block))
          arrayList.add(activity.getString(R.string.Button_Report))
        }
        val selectDialog = SelectDialog(
            activity,
            R.style.transparentFrameWindowStyle,
            androidx.camera.camera2.interop.e(2,activity, arrayList),
            arrayList)
        selectDialog.setItemColor(
            ContextCompat.getColor(activity, R.color.red_delete),
            ContextCompat.getColor(activity, R.color.blue_cancel))
        // No dialog is shown while the activity is finishing.
        if (!activity.isFinishing) {
          selectDialog.show()
        }
      }
      3 -> {
        activity.finish()
      }
      4 -> {
        // Nothing is sent while buzzItem is null.
        activity.buzzItem?.let {
          val binding = activity.binding
          val comment = com.google.android.gms.measurement.internal.CommonUtil.trimmedText(binding.etComment)
          // If the text read from etComment is empty, only a toast appears and no request is made.
          if (TextUtils.isEmpty(comment)) {
            Toaster.show(R.string.Community_WriteSomethingToast)
          } else if (activity.replyCreator != null) {
            ApiClient(20).postJson(
                "https://gateway.example" + "/api/app" + "/community/buzz/reply-comment",
                BuzzCommentCallback(activity, view,comment, 0),
                BuzzDetailCallback(activity, 1),
                AddCommentBuzzResponse::class.java,
                com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.s("buzzId", it.buzzId, "projectId", SessionAccessor.getProjectId2()).apply { put("repliedBuzzCommentId",activity.replyCommentId)
                  put("content",comment)
                }),
                true,
                true)
          } else {
            // A plain comment sends only buzzId, projectId and content.
            ApiClient(20).postJson(
                "https://gateway.example"+"/api/app"+"/community/buzz/add-comment",
                BuzzCommentCallback(activity, view, comment, 1),
                BuzzDetailCallback(activity, 2),
                AddCommentBuzzResponse::class.java,
                JSONObject(androidx.collection.a_2.s("buzzId", it.buzzId, "projectId", SessionAccessor.getProjectId2()).apply {
                  put("content",comment)
                }).toString(),
                true,
                true)
          }
        }
      }
      5 -> {
        // Opening the comment input needs a complete profile; without one, the profile warning
        // popup is shown instead.
        if (SessionState.isProfileComplete) {
          activity.showCommentInput()
        } else {
          var basePopupView = activity.popupView
          // A new ProfileWarnPop is built and stored when there is none or the stored one is not
          // dismissed; only a dismissed popup is reused and shown again.
          if (basePopupView == null || !basePopupView.isDismiss) {
            activity.popupView = ProfileWarnPop(
                activity).apply { this.popupInfo = PopupInfo() }.show()
          } else {
            activity.popupView!!.show()
          }
        }
      }
      else -> {
        if (SessionState.isProfileComplete) {
          if (!activity.antiShake.check()) {
            // The view is disabled before the request and is handed to both callbacks.
            view.isEnabled = false
            if (activity.buzzItem != null) {
              // hasLiked picks the call: a liked buzz is unliked, otherwise it is liked, and the
              // handler modes 0 and 1 follow that choice.
              if (activity.buzzItem!!.hasLiked) {
                ApiClient(20).unlikeBuzz(
                    activity.buzzItem!!.buzzId,
                    SessionAccessor.getProjectId2(),
                    BuzzLikeHandler(activity, view, 0),
                    ViewCallbackListener(0,view))
              } else {
                ApiClient(20).likeBuzz(
                    activity.buzzItem!!.buzzId,
                    SessionAccessor.getProjectId2(),
                    BuzzLikeHandler(activity, view, 1),
                    ViewCallbackListener(1, view))
              }
            }
          }
        } else {
          var basePopupView = activity.popupView
          if (basePopupView == null || !basePopupView.isDismiss) {
            activity.popupView = ProfileWarnPop(
                activity).apply { this.popupInfo = PopupInfo() }.show()
          } else {
            activity.popupView!!.show()
          }
        }
      }
    }
  }
}
