/*
 * Compresses the images at the given paths with Luban and returns the resulting files, which get()
 * produces synchronously.
 */
package com.torrozo.app.activity

import top.zibin.luban.Luban
import java.io.File

class CompressFeedbackImages(private val activity : FeedbackActivity) :
        (List<String>) -> List<File> {
    override fun invoke(paths: List<String>): List<File> {
        return Luban.with(activity)
                .load(paths)
                .get()
    }

}
