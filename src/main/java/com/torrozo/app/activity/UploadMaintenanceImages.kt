/*
 * Uploads the given files through ApiClient; MaintenanceCallback with code 3 gets the result and
 * ActivityInsetsAndErrorListener handles errors.
 */
package com.torrozo.app.activity

import app.api.ApiClient
import java.io.File

internal class UploadMaintenanceImages(private val activity: MaintenanceActivity) : (List<File>) -> Unit {
    override fun invoke(files: List<File>) {
        ApiClient(20).uploadMaintenanceImage(
            files,
            MaintenanceCallback(
                activity,
                3
            ),
            ActivityInsetsAndErrorListener(22)
        )
    }
}
