/*
 * Mutable pair of a title and its selected state, for choice lists.
 */
package com.torrozo.app.entity

data class ChoiceViewBean(
    var title: String, var select: Boolean
)
