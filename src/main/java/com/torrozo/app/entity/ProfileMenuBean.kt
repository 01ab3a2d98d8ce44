/*
 * Holds one menu entry's text, its color as an int, and a type string.
 */
package com.torrozo.app.entity

data class ProfileMenuBean(
    var textColor: Int,
    var text: String,
    var type: String,
)
