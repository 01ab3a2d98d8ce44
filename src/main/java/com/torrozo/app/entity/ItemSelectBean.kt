/*
 * A named item whose selected flag and tip text can change; the tip defaults to empty.
 */
package com.torrozo.app.entity

data class ItemSelectBean(val name: String, var select: Boolean, var tip: String="")
