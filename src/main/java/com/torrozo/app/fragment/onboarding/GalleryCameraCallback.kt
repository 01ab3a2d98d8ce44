/*
 * Puts the first returned image path into the first empty gallery slot, then refreshes the grid
 * adapter and the save button. Any extra paths, and an empty result, are ignored.
 */
package com.torrozo.app.fragment.onboarding

import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.activity.OnboardingFillInActivity

internal class GalleryCameraCallback(private val fragment: OnboardingSecondFragment) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val list = paths.map { path -> LocalMedia.generateLocalMedia(fragment.context as OnboardingFillInActivity, path) }
        if (list.isNotEmpty()) {
            // Null and empty strings both count as empty, so for [a, null, null] the slot chosen
            // is 1.
            val index = fragment.galleryPaths.indexOfFirst { TextUtils.isEmpty(it) }
            fragment.galleryPaths[index] = list[0].realPath
            fragment.mGalleryAdapter.setNewData(fragment.galleryPaths)
            fragment.updateSaveButton()
        }
    }
}
