/*
 * Writes several picked image paths into the gallery slots. It either overwrites from the start or
 * appends after the filled slots, then refreshes the adapter and the save button.
 */
package com.torrozo.app.fragment.onboarding

import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.torrozo.app.activity.OnboardingFillInActivity

internal class GalleryPickCallback(private val fragment: OnboardingSecondFragment) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val list = paths.map { path -> LocalMedia.generateLocalMedia(fragment.context as OnboardingFillInActivity, path) }

        if (list.isNotEmpty()) {
            val selectedCount = list.size
            val currentFilled = fragment.galleryPaths.filter { !TextUtils.isEmpty(it) }.size

            // When at least as many images are picked as slots are filled, slots are overwritten
            // from 0 onward; e.g. with 2 filled and 3 picked, slots 0 to 2 are replaced and later
            // slots keep their values.
            if (selectedCount >= currentFilled) {
                for (p in fragment.galleryPaths.indices) {
                    if (p < selectedCount) fragment.galleryPaths[p] = list[p].realPath
                }
            } else {
                // Fill the empty slots that follow the already filled ones
                for (p in fragment.galleryPaths.indices) {
                    if (TextUtils.isEmpty(fragment.galleryPaths[p])) {
                        // This assumes the filled slots come first: with 2 filled and 1 picked,
                        // slot 2 gets list[0], and slot 3 gives aI 1, so it is skipped.
                        val aI = p - currentFilled
                        if (aI < selectedCount) fragment.galleryPaths[p] = list[aI].realPath
                    }
                }
            }
            fragment.mGalleryAdapter.setNewData(fragment.galleryPaths)
            fragment.updateSaveButton()
        }
    }
}
