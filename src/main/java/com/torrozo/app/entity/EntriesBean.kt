/*
 * Serializable localized text entry; id is a body property, so equals and copy ignore it.
 */
package com.torrozo.app.entity

import java.io.Serializable

data class EntriesBean(
        var localeC: String?,
        var content: String?
): Serializable {
        var id: String? = null
}
