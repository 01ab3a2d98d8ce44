/*
 * Resumes the camera flow once a permission request finishes. On success with the camera
 * permission it opens the image picker with true. It passes the avatar camera callback when the
 * request's title is avatar and the gallery camera callback otherwise. On denial it shows a toast.
 * The request's prefix carries the permission name, and any other permission is ignored in both
 * outcomes.
 */
package com.torrozo.app.fragment.profile

import android.Manifest
import com.hjq.toast.Toaster
import com.torrozo.app.R
import com.torrozo.app.activity.EditProfileActivity
import com.torrozo.app.utils.PermissionListener
import app.event.ItemList

class PhotoPermissionListener(private val request: ItemList , private val fragment: BasicInfoFragment) :  PermissionListener  {
    override fun requestResult(success: Boolean) {
        request.apply {
            val permission = this.prefix
            if (success) {
                // The comparison is exact, so any other title, including null, takes the gallery
                // path.
                if (this.title == "avatar") {
                    when (permission) {
                        Manifest.permission.CAMERA -> {
                            (fragment.context as EditProfileActivity).imagePicker!!
                                .pickImage(true, fragment.toAvatarCamera())
                        }
                    }
                }else
                {
                    when (permission) {
                        Manifest.permission.CAMERA -> {
                            (fragment.context as EditProfileActivity).imagePicker!!
                                .pickImage(true, fragment.toGalleryCamera())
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

}
