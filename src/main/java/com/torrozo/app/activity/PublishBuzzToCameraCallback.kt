/*
 * Turns camera result paths into LocalMedia and appends them to the activity's selectedMedia, then
 * sets that list as the grid's items and redraws it; an empty result leaves everything unchanged.
 */
package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList

class PublishBuzzToCameraCallback(val activity: PublishBuzzActivity) : Function1<@JvmWildcard List<String>, Unit> {
    override fun invoke(list: List<String>) {
        val newList: MutableList<LocalMedia> = ArrayList(list.size)
        for (url in list) {
            newList.add(LocalMedia.generateLocalMedia(activity, url))
        }
        if (!newList.isEmpty()) {
            activity.selectedMedia.addAll(newList)
            activity.adapter!!.items = activity.selectedMedia
            activity.adapter!!.notifyDataSetChanged()
        }
    }

}
