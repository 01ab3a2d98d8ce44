/*
 * Serves MaintenanceActivity as select-dialog listener, completion callback and data callback, and
 * mode picks how onData applies a response. onComplete opens a take-photo or album SelectDialog
 * whose clicks go to a new instance of this class. That instance checks camera permission before
 * the camera picker, or opens the gallery picker. Depending on mode, onData shows the
 * submit-success tip, passes uploaded image URLs to submitRequest, loads reservation spaces with
 * pinyin, or reads which template fields are required.
 */
package com.torrozo.app.activity

import android.Manifest
import android.view.View
import android.widget.AdapterView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.entity.GetTemplateAvailableFieldResponse
import com.torrozo.app.entity.ListPublicSpaceResponse
import com.torrozo.app.entity.UploadImageResponse
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.PinyinUtil
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog
import com.torrozo.app.widget.WorkOrderTipPop
import callback.DataCallback
import app.ui.CompletionCallback

class MaintenanceCallback(
    val activity: MaintenanceActivity,
    val mode: Int
) : SelectDialog.SelectDialogListener, CompletionCallback, DataCallback<Any> {
    override fun onComplete() {
        // The order matters: in onItemClick, position 0 is take photo and position 1 is album,
        // matching this list.
        val editStrings = ArrayList<String>()
        editStrings.add(activity.getString(R.string.Label_TakePhoto))
        editStrings.add(activity.getString(R.string.Label_Album))
        val dialog = SelectDialog(
            activity,
            R.style.transparentFrameWindowStyle,
            MaintenanceCallback(activity, 0),
            editStrings
        )
        // The dialog is not shown while the activity is finishing.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // When antiShake reports a fast click, the tap is dropped before any permission check or
        // picker call.
        val isFastClick = activity.antiShake.check()
        if (isFastClick) {
            return
        }

        if (position == 0) {
            // Status 0 goes straight to the camera picker, 1 or 3 shows PermissionPop for CAMERA,
            // and any other value shows PermissionToSettingPop. Album picking is not checked here.
            val status = PermissionUtils.getAuthorizeStaus(activity, Manifest.permission.CAMERA)
            if (status == 0) {
                activity.imagePicker!!.pickImage(true, ToCameraListener(activity))
            } else {
                if (status == 1 || status == 3) {
                    val popupInfo = PopupInfo()
                    val popup = PermissionPop(activity, Manifest.permission.CAMERA, null).apply {
                        this.popupInfo = popupInfo
                    }
                    popup.show()
                } else {
                    val popupInfo = PopupInfo()
                    val popup = PermissionToSettingPop(activity, Manifest.permission.CAMERA).apply {
                        this.popupInfo = popupInfo
                    }
                    popup.show()
                }
            }
        }
        else if (position == 1) {
            activity.imagePicker!!.pickImage(false, ToGalleryListener(activity))
        }
    }

    override fun onData(data: Any?) {
        when (mode) {
            2 -> {
                UiUtils.cancel()
                val popupInfo = PopupInfo()
                val popup = WorkOrderTipPop(
                    activity,
                    "submit_success",
                    activity.templateId,
                    activity.scenarioType
                ).apply {
                    this.popupInfo = popupInfo
                }
                popup.show()
            }
            3 -> {
                val response = data as UploadImageResponse
                // Image URLs are passed in response order; missing data or a missing images list
                // submits an empty list.
                activity.submitRequest((response.data?.images?.map { it.url } ?: emptyList()) as List<String>)
            }
            4 -> {
                val response = data as ListPublicSpaceResponse
                response.data?.spaces?.let {
                    // New spaces are appended, then pinyin is recomputed for every space in the
                    // list, earlier ones included. updateSpaceView runs even when no spaces came
                    // back.
                    activity.reservationSpaces.addAll(it)
                    activity.reservationSpaces.forEach { space ->
                        space.pinyin = PinyinUtil.getFullSpellAndStr(space.name)
                    }
                }
                activity.updateSpaceView()
            }
            else -> {
                val response = data as GetTemplateAvailableFieldResponse
                activity.availableFields = response.data?.availableFieldConfigs
                // Each flag is true only if a config with that field name exists and is marked
                // required. A missing list or entry gives false; for example, no "upload" entry
                // leaves imageRequired false.
                activity.spaceRequired = activity.availableFields?.find { it.field == "space" }?.isRequired ?: false
                activity.descriptionRequired = activity.availableFields?.find { it.field == "description" }?.isRequired ?: false
                activity.imageRequired = activity.availableFields?.find { it.field == "upload" }?.isRequired ?: false
                activity.updateSubmitButton()
            }
        }
    }
}
