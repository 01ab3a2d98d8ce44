package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

/**
 * Adds gallery picks to the image grid. An empty path list changes nothing.
 */
class GallerySelectionHandler(private val activity: MaintenanceActivity) : Function1<List<String>, Unit> {
    override fun invoke(photoPaths: List<String>) {
        // 1. Convert Strings to LocalMedia objects
        val itemsToAdd = photoPaths.map { path ->
            LocalMedia.generateLocalMedia(activity, path)
        }

        // 2. Add to our local source list
        if (itemsToAdd.isNotEmpty()) {
            // Appends to existing images, keeping earlier camera or gallery picks. Duplicates are
            // not filtered.
            activity.selectedImages.addAll(itemsToAdd)

            // 3. Update the Adapter Data
            val adapter = activity.imageAdapter

            // This sets the items list in the adapter
            adapter?.items = activity.selectedImages

            // 4. Notify the RecyclerView to draw them
            adapter?.notifyDataSetChanged()

            // 5. Trigger validation (e.g. enable the submit button)
            activity.updateSubmitButton()
        }
    }

}
