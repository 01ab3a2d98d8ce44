/*
 * Converts each path into a LocalMedia through generateLocalMedia and appends the results to the
 * activity's selectedMedia. It then points the image adapter at that list, redraws it and
 * refreshes the submit button.
 */
package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

class AddFeedbackCameraImages(private val activity : FeedbackActivity) :
        (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val list :java.util.ArrayList<LocalMedia> = java.util.ArrayList()
        paths.forEach {
            list.add(LocalMedia.generateLocalMedia(activity,it))
        }
        // An empty path list builds nothing, so the media list, the grid and the submit state stay
        // unchanged.
        if (list.isNotEmpty()) {
            activity.selectedMedia.addAll(list)
            activity.imageAdapter?.let {
                it.items = activity.selectedMedia
                it.notifyDataSetChanged()
            }
            activity.refreshSubmitState()
        }
    }

}
