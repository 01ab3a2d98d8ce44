/*
 * Immutable value pairing a name and a type string with an integer icon.
 */
package com.torrozo.app.entity

data class ActionBean(
    val name: String,
    val icon: Int,
    val type: String
)
