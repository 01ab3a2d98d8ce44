/*
 * Login response model carrying an optional access token under data.
 */
package com.torrozo.app.entity

data class LoginResponse(
    val data: Data?
): DefaultEntity(){
    data class Data(
        val accessToken: String?
    )
}
