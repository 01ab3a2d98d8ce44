/*
 * Receives the image paths produced for the avatar and turns each into a LocalMedia through the
 * hosting activity. When any exist, it shows the first one and uploads it; an empty list changes
 * nothing.
 */
package com.torrozo.app.fragment.onboarding

import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.activity.OnboardingFillInActivity
import com.torrozo.app.utils.GlideUtil

internal class AvatarCameraCallback(private val fragment: OnboardingSecondFragment) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val list = paths.map { LocalMedia.generateLocalMedia(fragment.context as OnboardingFillInActivity, it) }
        if (list.isNotEmpty()) {
            fragment.avatarPath = list[0].realPath
            GlideUtil.displayCircleImage(fragment.activity, list[0].realPath, fragment.binding.ivAvatar)
            fragment.uploadAvatar()
        }
    }
}
