/*
 * Holds one nationality's codes and names; the mutable select flag marks a chosen entry.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NationalityBean(val alpha3: String, val alpha2: String, val id: Int, val nameCN: String, val nameEN: String, var select: Boolean) :Parcelable
