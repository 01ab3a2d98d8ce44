/*
 * Wraps an optional Data that holds a single non-null enabled flag.
 */
package com.torrozo.app.entity

data class GetHelpdeskEnableResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            val enabled: Boolean
    )

}
