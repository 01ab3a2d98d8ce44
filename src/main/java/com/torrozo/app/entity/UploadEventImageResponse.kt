/*
 * Response whose optional data block holds one nullable image URL.
 */
package com.torrozo.app.entity

class UploadEventImageResponse (
        val data: Data?
): DefaultEntity() {
        class Data(
            val imageUrl: String?
        )
}
