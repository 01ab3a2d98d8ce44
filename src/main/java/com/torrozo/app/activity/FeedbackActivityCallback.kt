/*
 * Handles the feedback screen's photo picking and server replies for FeedbackActivity, with mode
 * deciding how onData reads its payload. onComplete opens a take-photo/album SelectDialog whose
 * listener is a new instance of this class, so the user's choice arrives in onItemClick, which
 * checks camera permission before handing off to the activity's imagePicker. onData casts the
 * reply by mode: 2 is a finished maintenance submission, 3 is an image upload whose URLs are
 * passed to activity.submitMaintenance, and any other mode is a template field list that sets the
 * activity's required-field flags and refreshes the submit state.
 */
package com.torrozo.app.activity

import android.Manifest
import android.view.View
import android.widget.AdapterView
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.R
import com.torrozo.app.entity.GetTemplateAvailableFieldResponse
import com.torrozo.app.entity.MaintenanceCreateResponse
import com.torrozo.app.entity.UploadImageResponse
import com.torrozo.app.utils.PermissionUtils
import com.torrozo.app.utils.UiUtils
import com.torrozo.app.widget.PermissionPop
import com.torrozo.app.widget.PermissionToSettingPop
import com.torrozo.app.widget.SelectDialog
import com.torrozo.app.widget.WorkOrderTipPop
import callback.DataCallback
import app.ui.CompletionCallback

class FeedbackActivityCallback(val activity:FeedbackActivity,val mode:Int):SelectDialog.SelectDialogListener,CompletionCallback,DataCallback<Any> {
    override fun onComplete() {
        val permission: ArrayList<String> = ArrayList()
        permission.add(activity.getString(R.string.Label_TakePhoto))
        permission.add(activity.getString(R.string.Label_Album))
        // The dialog gets a new instance in mode 0 rather than this one; only its onItemClick is
        // reached through the dialog, so its mode has no effect here. The list order fixes the
        // positions: 0 is take photo and 1 is album.
        val selectDialog = SelectDialog(activity,R.style.transparentFrameWindowStyle,FeedbackActivityCallback(activity,0),permission)
        if (!activity.isFinishing){
            selectDialog.show()
        }

    }
    override fun onItemClick(parent:AdapterView<*>,view:View,position:Int,id:Long) {
        // When antiShake.check() returns true the tap is ignored.
        if (activity.antiShake.check()) {
            return
        }
        if (position == 0) { //用户点击了手机拍照
            //能获取相机权限时，才执行操作动作
            val permissionStatues = PermissionUtils.getAuthorizeStaus(activity, Manifest.permission.CAMERA)
            // Status 0 opens the camera picker straight away; 1 or 3 shows PermissionPop for
            // CAMERA, and any other value shows PermissionToSettingPop instead.
            when (permissionStatues) {
                0    -> {
                    activity.imagePicker?.pickImage(true,AddFeedbackCameraImages(activity))
                }
                1,3 -> {
                    val popupInfo = PopupInfo()

                    val permissionPop = PermissionPop(activity, Manifest.permission.CAMERA, null)
                    permissionPop.popupInfo = popupInfo
                    permissionPop.show()
                }
                else -> {
                    val popupInfo = PopupInfo()
                    val permissionToSettingPop = PermissionToSettingPop(activity, Manifest.permission.CAMERA)
                    permissionToSettingPop.popupInfo = popupInfo
                    permissionToSettingPop.show()
                }
            }
        } else if (position == 1) { //用户点击了从相册选择
            // The album path does not check any permission first.
            activity.imagePicker?.pickImage(false,AddFeedbackGalleryImages(activity))
        }

    }

    override fun onData(data:Any) {
        when(mode) {
            2 -> {
                val response = data as MaintenanceCreateResponse
                UiUtils.cancel()

                val popupInfo = PopupInfo()

                val workOrderTipPop = WorkOrderTipPop(activity, "submit_success")
                workOrderTipPop.popupInfo = popupInfo
                workOrderTipPop.show()
            }
            3 -> {
                val imageResponse = data as UploadImageResponse
                val uploadImages = arrayListOf<String>()
                // If data or images is null the list stays empty and submitMaintenance still runs
                // with no URLs; otherwise the URLs keep the response's order.
                imageResponse.data?.images?.forEach {
                    uploadImages.add(it.url!!)
                }

                activity.submitMaintenance(uploadImages)
            }
            else -> {
                val response = data as GetTemplateAvailableFieldResponse
                activity.availableFields = response.data?.availableFieldConfigs

                activity.availableFields?.let {
                    if(it.find { field -> field.field == "space" }?.isRequired==true){

                    }
                }

                // Each flag is true only when a matching entry exists and its isRequired is true,
                // so a null list or a missing field yields false.
                activity.contactRequired = activity.availableFields?.find { field -> field.field == "description" }?.isRequired==true

                activity.imageRequired = activity.availableFields?.find { field -> field.field == "upload" }?.isRequired==true
                activity.refreshSubmitState()
            }
        }

    }
}
