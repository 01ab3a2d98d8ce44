/*
 * Wraps a suggested username. Both data and username may be null.
 */
package com.torrozo.app.entity

data class GetRandomUsernameResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            val username: String?
    )

}
