/*
 * Uploads the compressed image files through ApiClient's maintenance image call. Success goes to
 * FeedbackActivityCallback with code 3 and errors to listener code 9.
 */
package com.torrozo.app.activity

import app.api.ApiClient
import java.io.File

class UploadFeedbackImages(private val activity : FeedbackActivity) :
        (List<File>) -> Unit {
    override fun invoke(files: List<File>) {
        ApiClient(20).uploadMaintenanceImage(
                files,
                FeedbackActivityCallback(activity, 3),
                ActivityInsetsAndErrorListener(9)
        )
    }

}
