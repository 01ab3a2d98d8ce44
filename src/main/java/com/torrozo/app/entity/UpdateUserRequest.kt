/*
 * Carries a full set of user profile fields for an update, each of them nullable.
 */
package com.torrozo.app.entity

data class UpdateUserRequest(
    var avatar: String?,
    var galleries: MutableList<String>?,
    var firstName: String?,
    var lastName: String?,
    var displayName: String?,
    var gender: String?,
    var birthday: String?,
    val occupation: String?,
    val education: String?,
    val nationality: String?,
    val biography: String?,
    var interests: MutableList<String>?,
    val hometown: String?,
    val school: String?,
    val industry: String?,
)
