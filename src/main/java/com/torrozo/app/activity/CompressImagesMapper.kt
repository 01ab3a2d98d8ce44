/*
 * Compresses the chosen image paths with Luban and returns the compressed files; the output type
 * List<File> is what UploadEventImages accepts.
 */
package com.torrozo.app.activity

import top.zibin.luban.Luban
import java.io.File

class CompressImagesMapper(private val activity: CreateEventActivity) : (List<String>) -> List<File> {
    override fun invoke(selectedImages: List<String>): List<File> {
        val compressor: Luban.Builder = Luban.with(activity)
        compressor.load(selectedImages)
        // Builder.get() compresses on the calling thread and returns the files directly.
        return compressor.get()
    }
}
