/*
 * Compresses the given image paths with Luban and blocks until get() returns the compressed files.
 */
package com.torrozo.app.activity

import java.io.File
import top.zibin.luban.Luban

internal class CompressListMapper(private val activity: MaintenanceActivity) : (List<String>) -> List<File> {
    override fun invoke(imagePaths: List<String>): List<File> {
        val luban = Luban.with(activity)
        luban.load(imagePaths)
        return luban.get()
    }
}
