/*
 * Handles the result of a permission request that an ItemList describes: prefix holds the
 * permission name and title picks the flow. When CAMERA is granted, it opens the activity's image
 * picker with true as the first argument, using the avatar callback when title is "avatar" and the
 * gallery callback otherwise. When CAMERA is denied, it shows a toast. Any other permission does
 * nothing on either outcome.
 */
package com.torrozo.app.fragment.onboarding

import android.Manifest
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.utils.PermissionListener
import app.event.ItemList

class OnboardingPermissionListener(
    private val permissionRequest: ItemList,
    private val fragment: OnboardingSecondFragment
) : PermissionListener {

    override fun requestResult(success: Boolean) {
        val permission = permissionRequest.prefix
        if (success) {
            // Any title other than "avatar", including null, takes the gallery branch.
            if (permissionRequest.title == "avatar") {
                when (permission) {
                    Manifest.permission.CAMERA -> {
                        (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                            true,
                            AvatarCameraCallback(fragment)
                        )
                    }
                }
            } else {
                when (permission) {
                    Manifest.permission.CAMERA -> {
                        (fragment.context as OnboardingFillInActivity).imagePicker.pickImage(
                            true,
                            GalleryCameraCallback(fragment)
                        )
                    }
                }
            }
        } else {
            when (permission) {
                Manifest.permission.CAMERA -> {
                    Toaster.show(fragment.getString(R.string.Android_AccessPop_CameraDeniedToast))
                }
            }
        }
    }
}
