/*
 * Request body that sends agreements back by the same id and version fields as
 * UserAgreementEntity.
 */
package com.torrozo.app.entity

data class UserAgreementRequest (
        val userAgreements : List<UserAgreement>?
) {
        data class UserAgreement(
                val userAgreementId: String,
                val version : Int
        )
}
