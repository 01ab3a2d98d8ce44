/*
 * Wraps gallery result paths as LocalMedia and sends only the first item's real path to the
 * activity's compress-and-upload step; an empty list does nothing.
 */
package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

internal class SteySupportActivityToGalleryCallback constructor(private val activity: SteySupportActivity) : (List<String?>) -> Unit {
    override fun invoke(card: List<String?>) {
        val list = card.map { LocalMedia.generateLocalMedia(activity, it) }.toMutableList()
        if (list.isNotEmpty()) {
            activity.compressWithRx(mutableListOf(list[0].realPath))
        }
    }
}
