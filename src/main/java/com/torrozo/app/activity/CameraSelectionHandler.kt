package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia

/**
 * Adds camera-captured photos to the image grid. An empty path list leaves images, adapter and
 * submit state untouched.
 */
class CameraSelectionHandler(private val activity: MaintenanceActivity) :
    Function1<List<String>, Unit> {

    override fun invoke(photoPaths: List<String>) {
        // 1. Convert Strings to LocalMedia objects
        val itemsToAdd = photoPaths.map { path ->
            LocalMedia.generateLocalMedia(activity, path)
        }

        // 2. Add to our local source list
        if (itemsToAdd.isNotEmpty()) {
            // Appends rather than replaces, so earlier picks stay and a path picked twice appears
            // twice.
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
