/*
 * Response whose Data carries three integer limits, for gallery count and interest range.
 */
package com.torrozo.app.entity

data class ModuleResourceResponse(val data: Data) : DefaultEntity() {
    data class Data(val minimumGallery: Int, val minimumInterest: Int, val maximumInterest: Int)
}
