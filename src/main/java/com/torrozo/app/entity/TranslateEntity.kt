/*
 * Wraps a translation outcome as result text, error text and a success flag.
 */
package com.torrozo.app.entity

class TranslateEntity : DefaultEntity() {

    var data: DataBean? = null

    class DataBean {
        var result: String? = null
        var error: String? = null
        /**
         * Stays false unless set.
         */
        var successful = false
    }
}
