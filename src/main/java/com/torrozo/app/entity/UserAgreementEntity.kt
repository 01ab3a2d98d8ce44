/*
 * Response whose optional data block holds a nullable list of user agreements.
 */
package com.torrozo.app.entity

data class UserAgreementEntity (
        val data: Data?
) : DefaultEntity() {
        data class Data(
                val userAgreements: List<UserAgreement>?
        )
        
        /**
         * Every field here is non-null; each agreement has an id and an integer version.
         */
        data class UserAgreement(
                val title: String,
                val url: String,
                val userAgreementId: String,
                val version: Int
        )
}
