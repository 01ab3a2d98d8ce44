package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

// Adds the photo taken with the camera to the maintenance request's images and rechecks the submit button.
class ToCameraListener(private val activity: MaintenanceActivity) :
        (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val list: java.util.ArrayList<LocalMedia> = java.util.ArrayList()
        paths.forEach {
            list.add(LocalMedia.generateLocalMedia(activity, it))
        }
        if (list.isNotEmpty()) {
            activity.selectedImages.addAll(list)
            activity.imageAdapter?.let {
                it.items = activity.selectedImages
                it.notifyDataSetChanged()
            }
            activity.updateSubmitButton()
        }
    }
}
