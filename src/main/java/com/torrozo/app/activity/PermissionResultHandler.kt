/*
 * Receives a permission result and continues the matching screen's photo flow according to kind.
 * Kinds 0 to 4 each cast the activity to one screen and act only when itemList.prefix equals the
 * CAMERA permission name: if granted they open that screen's image picker with its own callback,
 * otherwise they show the camera-denied toast. Any other kind drives VerificationPhotoActivity,
 * taking a photo or resetting the camera according to itemList.title. Each branch casts without
 * checking, so kind must match the activity's real type or a ClassCastException follows.
 */
package com.torrozo.app.activity

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.event.ItemList
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.utils.PermissionListener

/**
 * itemList carries the requested permission name in prefix and, for the verification screen, the
 * wanted action in title.
 */
class PermissionResultHandler (
    private val itemList: ItemList,
    private val activity: FragmentActivity,
    private val kind:Int
) : PermissionListener  {
    override fun requestResult(isGranted: Boolean) {
        when (kind) {
            0 -> {
                val activity0 = activity as CreateEventActivity
                // Any prefix other than CAMERA makes this branch do nothing, with no toast even
                // when the permission is denied.
                if (Manifest.permission.CAMERA == itemList.prefix) {
                    // When granted, imagePicker must already be set, because the !! throws on
                    // null.
                    if (isGranted) activity0.imagePicker!!.pickImage(
                        true, CameraImagesHandler(
                            activity0
                        )
                    )
                    else Toaster.show(activity0.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
            1 -> {
                val activity1 = activity as FeedbackActivity
                if (Manifest.permission.CAMERA == itemList.prefix) {
                    if (isGranted) activity1.imagePicker!!.pickImage(
                        true, AddFeedbackCameraImages(
                            activity1
                        )
                    )
                    else Toaster.show(activity1.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
            2 -> {
                val activity2 = activity as MaintenanceActivity
                if (Manifest.permission.CAMERA == itemList.prefix) {
                    if (isGranted) activity2.imagePicker!!.pickImage(
                        true, CameraSelectionHandler(
                            activity2
                        )
                    )
                    else Toaster.show(activity2.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
            3 -> {
                val activity3 = activity as PublishBuzzActivity
                if (Manifest.permission.CAMERA == itemList.prefix) {
                    if (isGranted) activity3.imagePicker!!.pickImage(
                        true, PublishBuzzToCameraCallback(
                            activity3
                        )
                    )
                    else Toaster.show(activity3.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
            4 -> {
                val activity4 = activity as SteySupportActivity
                if (Manifest.permission.CAMERA == itemList.prefix) {
                    if (isGranted) activity4.imagePicker!!.pickImage(
                        true, SteySupportActivityToCameraCallback(
                            activity4
                        )
                    )
                    else Toaster.show(activity4.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
            else -> {
                val activity5 = activity as VerificationPhotoActivity
                // Unlike the other branches, this one does not check prefix.
                if (isGranted) {
                    // "take_photo" calls takePhoto; any other title, including null, calls
                    // resetCamera.
                    if ("take_photo" == itemList.title) {
                        activity5.takePhoto()
                    } else {
                        activity5.resetCamera()
                    }
                } else {
                    Toaster.show(activity5.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
        }
    }
}
