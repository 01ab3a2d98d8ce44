/*
 * A named option with a changeable selection flag; Parcelize lets it travel between Android
 * components.
 */
package com.torrozo.app.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TypeBean(
    val name: String,
    var select: Boolean,
    val type: String = ""
) : Parcelable
