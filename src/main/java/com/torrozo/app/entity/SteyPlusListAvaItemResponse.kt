/*
 * Response model for a list of available items, each with nullable string fields (price included)
 * and made Parcelable by @Parcelize so it can go into a Bundle.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class SteyPlusListAvaItemResponse(
    val data: Data?
): DefaultEntity() {
    data class Data(val items: ArrayList<Item>?)
    @Parcelize
    data class Item(
        val skuId: String?,
        val name: String?,
        val category: String?,
        val description: String?,
        val price: String?
    ) : Parcelable
}
