package com.torrozo.app.activity

import java.io.File

class PublishBuzzCompressFunction(val activity: PublishBuzzActivity) : Function1<List<String>, List<File>> {

    /**
     * Turns picked file paths into the files the upload step sends.
     */
    override fun invoke(paths: List<String>): List<File> {
        val imageCompressor = va.d.a(activity)
        imageCompressor.b(paths)
        return imageCompressor.a()
    }
}
