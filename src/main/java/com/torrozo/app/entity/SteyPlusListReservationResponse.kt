/*
 * Reservation list response in which every field is nullable; each reservation is Parcelable and
 * carries a mutable select flag.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class SteyPlusListReservationResponse(val data: Data?) : DefaultEntity() {

    data class Data(val reservations: ArrayList<Reservation>?)

    /**
     * Parcelize generates the Parcelable code for this class.
     */
    @Parcelize
    data class Reservation(
        val id: String?,
        val number: String?,
        val projectName: String?,
        val roomTypeName: String?,
        val checkInOn: String?,
        val checkOutOn: String?,
        var select: Boolean,
    ) : Parcelable
}
