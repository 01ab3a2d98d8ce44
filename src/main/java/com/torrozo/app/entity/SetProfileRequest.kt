/*
 * Holds the user-editable profile fields, each nullable text, including the birthday as an
 * unparsed string.
 */
package com.torrozo.app.entity

data class SetProfileRequest(
    var firstName: String?,
    var lastName: String?,
    var displayName: String?,
    var gender: String?,
    var birthday: String?,
    var hometown: String?,
    var school: String?,
    var industry: String?,
    var occupation: String?,
    var education: String?,
    var nationality: String?,
    var biography: String?
)
