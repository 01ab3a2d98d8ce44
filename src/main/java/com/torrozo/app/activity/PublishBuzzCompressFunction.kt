/*
 * Compresses the given image paths synchronously with Luban, using the activity as context, and
 * returns the compressed files.
 */
package com.torrozo.app.activity

import java.io.File
import top.zibin.luban.Luban

class PublishBuzzCompressFunction(val activity: PublishBuzzActivity) : Function1<List<String>, List<File>> {

    override fun invoke(paths: List<String>): List<File> {
        val imageCompressor = Luban.with(activity)
        imageCompressor.load(paths)
        return imageCompressor.get()
    }
}
