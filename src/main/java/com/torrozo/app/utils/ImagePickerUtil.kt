/*
 * Lets an activity get image files by taking a photo or by choosing from the system photo picker,
 * and passes the caller a list of file paths. The init block registers the launchers with the
 * activity: a camera launcher every time, plus either a single-item or a multi-item picker
 * depending on maxItems. The activity result API expects this registration before the activity
 * starts, so the object has to be built that early. pickImage stores the callback and launches the
 * camera or the picker. Each result goes through a companion function, which turns every Uri into
 * a path with getRealPathFromURI and then calls the stored callback.
 */
package com.torrozo.app.utils

import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import logging.AppLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickerUtil(private val activity: ComponentActivity, private val maxItems: Int) {

    /**
     * Set by openCamera just before the camera launches, and read by deliverCameraResult. The
     * camera writes the photo into the file behind this Uri.
     */
    private var photoUri: Uri? = null
    /**
     * Replaced on every pickImage call, so only the latest caller receives results.
     */
    private var onImagePicked: ((List<String>) -> Unit)? = null

    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    private var singleImagePicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleImagePicker: ActivityResultLauncher<PickVisualMediaRequest>? = null

    init {
        setupLaunchers()
    }

    private fun setupLaunchers() {
        cameraLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            deliverCameraResult(this, it)
        }
        // Above 1 the multi-item picker is used, capped at maxItems. For example, 9 allows up to 9
        // images, while 1, 0 or a negative number uses the single-item picker.
        // PickMultipleVisualMedia does not accept a limit below 2.
        if (maxItems > 1) {
            multipleImagePicker =
                activity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItems)) { uris ->
                    deliverMultipleImages(this, uris)
                }
        } else {
            singleImagePicker =
                activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    deliverSingleImage(this, uri)
                }
        }
    }

    // The launchers' result handlers (ImagePickerCallback runs them too).
    companion object {
        @JvmStatic
        fun deliverCameraResult(picker: ImagePickerUtil, it: Boolean) {
            // False when the user cancels or no picture was saved. The callback is not called in
            // that case.
            if (it) {
                picker.photoUri?.let { uri ->
                    val realPath = picker.getRealPathFromURI(uri)
                    realPath?.let { path -> picker.onImagePicked?.invoke(listOf(path)) }
                }
            }
        }

        @JvmStatic
        fun deliverMultipleImages(picker: ImagePickerUtil, uris: List<Uri>) {
            // 打印返回的URI，用于调试
            uris.forEach { uri ->
                AppLogger.instance.debug("setupLaunchers: $uri")
            }

            // Uris whose path cannot be resolved are dropped. An empty selection, or one where
            // every Uri fails, never reaches the callback.
            val realPaths =
                uris.mapNotNull { uri -> picker.getRealPathFromURI(uri) }
            if (realPaths.isNotEmpty()) {
                picker.onImagePicked?.invoke(realPaths)
            }
        }

        @JvmStatic
        fun deliverSingleImage(picker: ImagePickerUtil, uri: Uri?) {
            // Null when the user closes the picker without choosing anything.
            uri?.let {
                val realPath = picker.getRealPathFromURI(it)
                realPath?.let { path -> picker.onImagePicked?.invoke(listOf(path)) }
            }
        }
    }

    fun pickImage(fromCamera: Boolean, onResult: (List<String>) -> Unit) {
        onImagePicked = onResult
        if (fromCamera) openCamera() else openGallery()
    }


    private fun openCamera() {
        // 创建图片文件
        val photoFile: File = createImageFile()
        // 获取内容URI
        val authority = "${activity.packageName}.fileprovider"
        // The file must sit in a path configured for this FileProvider authority, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(activity, authority, photoFile)
        photoUri = uri
        // 启动相机
        cameraLauncher?.launch(uri)
    }

    private fun openGallery() {
        // Uses the same maxItems test as setupLaunchers, so the launcher called here is the one
        // that was registered.
        if (maxItems <= 1) singleImagePicker?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) else multipleImagePicker?.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    // 创建图片文件
    private fun createImageFile(): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // May be null when external storage is unavailable. createTempFile then falls back to the
        // system temporary directory.
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun getRealPathFromURI(uri: Uri): String? {
        // Content Uris are copied to a local file, and file Uris give their path directly. Any
        // other scheme returns the whole Uri string, not a file path.
        return when (uri.scheme) {
            "content" -> copyFileToInternalStorage(uri)
            "file" -> uri.path
            else -> uri.toString() // For other schemes
        }
    }

    private fun copyFileToInternalStorage(uri: Uri): String? {
        return try {
            val inputStream = activity.contentResolver.openInputStream(uri)
            // The copy is named from the current time to the millisecond plus a unique part, in
            // the app's private files directory.
            val file = File.createTempFile(
                "IMG_${
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmssSSS",
                        Locale.getDefault()
                    ).format(Date())
                }_", ".jpg", activity.filesDir
            )
            // If openInputStream gives null, nothing is copied, but the path of the new empty file
            // is still returned.
            inputStream?.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    // Copies 8 KB chunks until read returns -1 at end of stream.
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
            file.absolutePath
        } catch (e: Exception) {
            // Any failure while opening or copying yields null, which the delivery functions skip.
            e.printStackTrace()
            null
        }
    }
}
