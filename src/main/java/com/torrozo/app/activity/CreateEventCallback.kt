/*
 * Handles the results of publishing an event and of uploading its image, and also the item taps of
 * the image source dialog. Type 1 treats the response as the publish result, and any other type
 * treats it as the upload result. A successful upload stores the returned URL on the activity's
 * request and calls submitEvent, which leads into the publish step. On a tap, position 0 opens the
 * camera after a permission check and any other position opens the gallery.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import callback.DataCallback
import callback.ErrorCallback
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.EventPostResponse
import com.torrozo.app.entity.UploadEventImageResponse
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.AttentionPop
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog
import logging.AppLogger

class CreateEventCallback(
    val activity: CreateEventActivity,
    val type: Int
) : DataCallback<Any>, ErrorCallback<Any>, SelectDialog.SelectDialogListener {

    override fun onData(data: Any?) {
        when (type) {
            1 -> {
                val eventPostResponse = data as EventPostResponse
                UiUtils.cancel()
                // A response flagged for sensitive words shows the warning popup and stays on this
                // screen instead of opening the success page.
                if (eventPostResponse.data.hasSensitiveWords) {
                    val popupInfo = PopupInfo()
                    popupInfo.a = false
                    popupInfo.b = false
                    val attentionPop = AttentionPop(activity, null)
                    attentionPop.popupInfo = popupInfo
                    attentionPop.show()
                    return
                }
                // The success page gets the title, location, description and time strings from the
                // activity's pending request, and then this screen closes.
                activity.startActivity(
                    Intent(activity, EventTipActivity::class.java).putExtra("type", "publishSuc")
                        .putExtra("title", activity.request.title).putExtra(
                            "location",
                            activity.request.location
                        ).putExtra("description", activity.request.description)
                        .putExtra("beginTimeString", activity.request.startTime)
                        .putExtra("endTimeString", activity.request.endTime)
                )
                activity.finish()
                return
            }

            else -> {
                val uploadEventImageResponse = data as UploadEventImageResponse
                // A missing data object or an empty image URL stops here, so the event is never
                // submitted.
                if (uploadEventImageResponse.data == null || TextUtils.isEmpty(uploadEventImageResponse.data.imageUrl)) {
                    UiUtils.cancel()
                    return
                }
                activity.request.imageUrl = uploadEventImageResponse.data.imageUrl
                activity.submitEvent()
                return
            }
        }
    }

    /**
     * Every error first calls UiUtils.cancel. An illegal-word subCode shows the popup, any other
     * non-null error opens the failure page with its error text, and a null payload does nothing
     * more.
     */
    override fun onError(data: Any?) {
        val defaultEntity = data as DefaultEntity?
        UiUtils.cancel()
        if (defaultEntity?.subCode?.contains("ILLEGAL_WORD") == true) {
            val popupInfo = PopupInfo()
            popupInfo.a = false
            popupInfo.b = false
            val attentionPop = AttentionPop(activity, null)
            attentionPop.popupInfo = popupInfo
            attentionPop.show()
            return
        }
        if (defaultEntity != null) {
            activity.startActivity(
                Intent(
                    activity,
                    EventTipActivity::class.java
                ).putExtra("type", "publishFail").putExtra("message", defaultEntity.error)
            )
        }
    }

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The whole tap is ignored when antiShake.check() returns true.
        if (!activity.antiShake.check()) {
            if (position == 0) {
                val authorizeStaus =
                    PermissionUtils.getAuthorizeStaus(activity, "android.permission.CAMERA")
                AppLogger.d("showDialogView: $authorizeStaus")
                // Status 0 opens the camera picker, 1 and 3 show the permission popup, and any
                // other value shows the popup that leads to settings. Every branch returns, so the
                // gallery pick below runs only for positions other than 0.
                if (authorizeStaus == 0) {
                    activity.imagePicker?.pickImage(true,
                        CameraImagesHandler(activity))
                    return
                } else if (authorizeStaus == 1 || authorizeStaus == 3) {
                    val popupInfo = PopupInfo()
                    val permissionPop =
                        PermissionPop(activity, "android.permission.CAMERA", null)
                    permissionPop.popupInfo = popupInfo
                    permissionPop.show()
                    return
                } else {
                    val popupInfo = PopupInfo()
                    val permissionToSettingPop =
                        PermissionToSettingPop(activity, "android.permission.CAMERA")
                    permissionToSettingPop.popupInfo = popupInfo
                    permissionToSettingPop.show()
                    return
                }
            }
            activity.imagePicker?.pickImage(false,
                GalleryImagesHandler(activity))
        }
    }
}
