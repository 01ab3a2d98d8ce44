/*
 * Pairs a locale code with a URL; path is set only after construction.
 */
package com.torrozo.app.entity

import java.io.Serializable

class I18NUrlBean(var localeC: String?, var url: String?) :
    Serializable {
    var path: String? = null
}
