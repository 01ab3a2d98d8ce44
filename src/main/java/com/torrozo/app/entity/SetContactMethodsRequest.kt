/*
 * Holds optional mobile and email entries of one shared nested shape, plus a preferred contact
 * type string.
 */
package com.torrozo.app.entity

data class SetContactMethodsRequest(
    val mobile: Method?,
    val email: Method?,
    val preferredContactMethodType: String?,
) {
    data class Method(
        val nationCode: String?,
        val mobile: String?,
        val email: String?,
    )
}
