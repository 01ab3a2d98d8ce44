/*
 * Routes taps on the support chat screen to one action chosen by kind. Kind 0 picks an image from
 * the gallery, kind 1 checks camera permission before shooting, kind 2 closes the screen, and kind
 * 3 opens a pin/mute/delete menu for the current conversation. Any other kind hides the keyboard
 * and runs a delayed task. Kinds 0 and 1 need the activity's imagePicker to be set, and kind 3
 * reads the shared SessionState conversation data.
 */
package com.torrozo.app.activity

import android.Manifest
import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.entity.ActionBean
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.widget.ChatActionPopup
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import logging.AppLogger

class SteySupportClickListener(val activity: SteySupportActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val activity = this.activity
        when (kind) {
            0 -> {
                // The false argument selects the gallery path; imagePicker!! throws if the picker
                // has not been created yet.
                activity.imagePicker!!.pickImage(false, SteySupportActivityToGalleryCallback(activity))
            }
            1 -> {
                val status = PermissionUtils.getAuthorizeStaus(activity, Manifest.permission.CAMERA)
                AppLogger.d("showDialogView: $status")
                // Only status 0 opens the camera directly. Statuses 1 and 3 show the permission
                // request popup, and any other value shows the popup that points to system
                // settings.
                if (status == 0) {
                    activity.imagePicker!!.pickImage(true, SteySupportActivityToCameraCallback(activity))
                } else if (status == 1 || status == 3) {
                    val popupInfo = PopupInfo()
                    val popupView = PermissionPop(
                        activity,
                        Manifest.permission.CAMERA,
                        null
                    )
                    popupView.popupInfo = popupInfo
                    popupView.show()
                } else {
                    val popupInfo = PopupInfo()
                    val popupView = PermissionToSettingPop(activity, Manifest.permission.CAMERA)
                    popupView.popupInfo = popupInfo
                    popupView.show()
                }
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                // Finds the conversation whose id equals the current one. If none matches, pinned
                // and muted default to false and both account ids are null.
                val message =
                    SessionState.conversationMap.values.firstOrNull { it.conversationId == SessionState.currentConversationId }
                val isPinned = message?.isPinned ?: false
                val isMuted = message?.isMuted ?: false
                val initiatorAccountId = message?.initiatorAccountId
                val responderAccountId = message?.responderAccountId

                val popupInfo = PopupInfo()
                popupInfo.w = 1
                popupInfo.d = false
                popupInfo.f = v

                // Each label and type flips with the current state: a pinned conversation offers
                // "remove_pinned" and an unpinned one offers "pinned", and mute works the same
                // way. Delete is always listed.
                val popupView = ChatActionPopup(
                    activity, listOf(
                        ActionBean(
                            name = activity.getString(
                                if (isPinned) R.string.Chat_Action_RemovePinnedLabel else R.string.Chat_Action_PinnedLabel
                            ),
                            icon = R.mipmap.icon_message_center_action_pinned,
                            type = if (isPinned) "remove_pinned" else "pinned",
                        ),
                        ActionBean(
                            name = activity.getString(if (isMuted) R.string.Chat_Action_UnMuteLabel else R.string.Chat_Action_MuteLabel),
                            icon = R.mipmap.icon_message_center_action_mute,
                            type = if (isMuted) "un_mute" else "mute",
                        ),
                        ActionBean(
                            name = activity.getString(R.string.Chat_Action_DeleteLabel),
                            icon = R.mipmap.icon_message_center_action_delete,
                            type = "delete",
                        )
                    ), initiatorAccountId, responderAccountId
                )
                popupView.popupInfo = popupInfo
                popupView.show()
            }
            else -> {
                // The task is posted on the activity's handler to run 200 ms after the keyboard is
                // asked to hide, not straight away.
                activity.hideInputSoft(activity.binding.inputEdit)
                activity.handler.postDelayed(
                    ActionTask(activity, 12),
                    200L
                )
            }
        }
    }
}
