/*
 * Models one interest with its code, title and hasUserInterest flag, plus a nullable list of users
 * whose avatars may be null.
 */
package com.torrozo.app.entity

data class SearchUserInterestSimilarResponse(
    val data: Data

) : DefaultEntity() {

    data class User(
        val userId: String,

        val avatar: String?
    )

    data class Data(
        val userInterestId: String,

        val code: String,

        val title: String,

        val hasUserInterest: Boolean,

        val users: List<User>?
    )
}
