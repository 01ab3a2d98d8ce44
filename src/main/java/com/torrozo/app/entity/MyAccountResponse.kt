/*
 * Holds an account response whose data carries the user's names, number, joined date and contact
 * methods, each of which may hold an email or a mobile number.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class MyAccountResponse (
    val data : Data
): DefaultEntity() {

    @Parcelize
    data class ContactMethod (
        val email : String?,
        val nationCode : String?,
        val mobile : String?,
        val _type : String?
    ): Parcelable

    @Parcelize
    data class Data (
        val name : String?,
        var firstName: String?,
        var lastName: String?,
        val userNumber : String?,
        val preferredContactMethodType : String?,
        val contactMethods : ArrayList<ContactMethod>?,
        val joinedOn : String?
    ) : Parcelable
}
