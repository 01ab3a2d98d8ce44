/*
 * Routes the callbacks of the buzz publishing screen through one class whose `type` field picks
 * the behavior. `onComplete` opens a select dialog with take-photo and album choices and hands it
 * a fresh instance with type 0, so the dialog's item clicks come back into `onItemClick`.
 * `onItemClick` checks the camera permission or starts the gallery picker through the activity's
 * `imagePicker`. With type 3, `onData` passes uploaded image URLs on to `activity.uploadBuzz`; any
 * other type treats the data as the finished post and either raises the attention popup or
 * announces success. `onError` raises the same popup when the error's `subCode` contains
 * ILLEGAL_WORD.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import app.event.PublishSuccessEvent
import logging.AppLogger
import callback.DataCallback
import callback.ErrorCallback
import app.ui.CompletionCallback
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.databinding.ActivityPublishBuzzBinding
import com.torrozo.app.entity.BuzzPostResponse
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.UploadBuzzImageResponse
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.AttentionPop
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog

/**
 * `type` only matters in `onData`, where 3 means an image upload result; instances built by
 * `onComplete` use 0, so they take the post-result branch.
 */
class PublishBuzzListener(
    val activity: PublishBuzzActivity,
    val type: Int
) : SelectDialog.SelectDialogListener, CompletionCallback, ErrorCallback<Any>, DataCallback<Any> {
    override fun onComplete() {
        // The labels are added in this order because `onItemClick` switches on their positions, 0
        // for take photo and 1 for album, so reordering them swaps the actions.
        val mySelectList = ArrayList<String>().apply {
            add(activity.getString(R.string.Label_TakePhoto))
            add(activity.getString(R.string.Label_Album))
        }

        // The dialog is skipped when the activity is finishing, so no window opens over a screen
        // that is closing.
        SelectDialog(activity, R.style.transparentFrameWindowStyle, PublishBuzzListener(activity, 0), mySelectList)
            .apply { if (!activity.isFinishing()) show() }
    }

    override fun onData(param: Any?) {
        val activity = activity
        when (type) {
            3 -> {
                // A nullable cast, so a null param or null data does nothing and `uploadBuzz` is
                // not called.
                val response = param as UploadBuzzImageResponse?
                if (response?.data != null) {
                    activity.uploadBuzz(response.data.imageUrls)
                }
            }
            else -> {
                // A non-null cast, so this branch needs a `BuzzPostResponse` and throws on null or
                // any other object.
                val response = param as BuzzPostResponse
                // Runs before either outcome below, so it happens both for the sensitive-word
                // popup and for the success path.
                UiUtils.cancel()
                // Sensitive words stop the flow here: the popup is tied to the content field, and
                // the early return skips the success event, the toast and the delayed task.
                if (response.data.hasSensitiveWords) {
                    val info = PopupInfo().apply {
                        a = false
                        b = false
                    }
                    val pop = AttentionPop(activity, activity.binding.publishEtContent)
                    pop.popupInfo = info
                    pop.show()
                    return
                }
                // Success order: the event is posted to subscribers, the toast follows, and
                // `ActionTask` with code 8 runs on the main looper 1000 ms later.
                EventBus.getDefault().post(PublishSuccessEvent())
                Toaster.show(R.string.Community_CreateBuzz_PublishSuccessToast)
                Handler(Looper.getMainLooper()).postDelayed(ActionTask(activity, 8), 1000)
            }
        }

    }

    override fun onError(errorInfo: Any?) {
       // A null `errorInfo` or a null `subCode` falls through the safe call and nothing is shown.
       val entity = errorInfo as DefaultEntity?
       if (entity?.subCode != null){
           // This is a substring match, so any code containing ILLEGAL_WORD raises the popup;
           // every other error is ignored here.
           if (entity.subCode!!.contains("ILLEGAL_WORD")){
               val info = PopupInfo().apply {
                   a = false
                   b = false
               }
               val pop = AttentionPop(activity, activity.binding.publishEtContent)
               pop.popupInfo = info
               pop.show()
           }
       }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = activity
        // Positions follow the label order from `onComplete`; any position other than 0 or 1 does
        // nothing.
        when (position) {
            0 -> {
                val permissionStatus = PermissionUtils.getAuthorizeStaus(activity, Manifest.permission.CAMERA)
                AppLogger.d("showDialogView: " + permissionStatus)
                // 0 opens the camera, 1 and 3 ask for the permission, anything else points to the settings
                when (permissionStatus) {
                    1, 3 -> {
                        val info = PopupInfo()
                        PermissionPop(activity, Manifest.permission.CAMERA, null).run {
                            popupInfo = info
                            show()
                        }
                    }
                    0 -> {
                        // `pickImage` is called with true here and with false in the album branch;
                        // the callback object is bound to this activity.
                        activity.imagePicker!!.pickImage(true, PublishBuzzToCameraCallback(activity))
                    }
                    else -> {
                        val info = PopupInfo()
                        PermissionToSettingPop(activity, Manifest.permission.CAMERA).run {
                            popupInfo = info
                            show()
                        }
                    }
                }
            }
            1 -> {
                activity.imagePicker!!.pickImage(false, PublishBuzzToGalleryCallback(activity))
            }
        }
    }
}
