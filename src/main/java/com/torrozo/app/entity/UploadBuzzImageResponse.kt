/*
 * Response whose optional data block holds a nullable list of image URLs.
 */
package com.torrozo.app.entity

class UploadBuzzImageResponse (
        val data: Data?
) : DefaultEntity() {
        class Data(
                val imageUrls: List<String>?
        )
}
