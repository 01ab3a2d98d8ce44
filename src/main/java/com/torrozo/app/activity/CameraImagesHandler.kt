/*
 * Turns camera capture paths into LocalMedia entries and hands them to
 * CreateEventActivity.showSelectedImages, which keeps only the first one and then re-checks
 * whether the post button may be enabled.
 */
package com.torrozo.app.activity

import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

// 拍摄
class CameraImagesHandler(private val activity: CreateEventActivity) : (List<String>) -> Unit {
    override fun invoke(selectImages: List<String>) {
        val selectedImages = ArrayList<LocalMedia>(selectImages.size)
        for (imgPath in selectImages) {
            selectedImages.add(LocalMedia.generateLocalMedia(activity, imgPath))
        }

        // 图片展示
        CreateEventActivity.showSelectedImages(activity, selectedImages)
    }
}
