/*
 * Turns gallery result paths into LocalMedia and replaces the activity's selectedMedia with them,
 * dropping earlier picks including camera shots, then refreshes the grid; an empty result keeps
 * the current picks.
 */
package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

class PublishBuzzToGalleryCallback(val activity: PublishBuzzActivity): Function1<@JvmWildcard List<String>, Unit> {
    override fun invoke(list: List<String>) {
        val newList: MutableList<LocalMedia> = ArrayList(list.size)
        for (url in list) {
            newList.add(LocalMedia.generateLocalMedia(activity, url))
        }
        if (!newList.isEmpty()) {
            activity.selectedMedia.clear()
            activity.selectedMedia.addAll(newList)
            activity.adapter!!.items = activity.selectedMedia
            activity.adapter!!.notifyDataSetChanged()
        }
    }
}
