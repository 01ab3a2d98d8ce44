/*
 * Models the users who liked an event, where both data and the users list may be null.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class EventLikeListBean(val data: Data?): DefaultEntity() {

    data class Data(val users: ArrayList<User>?)

    /**
     * Every field here is a non-null string, including likedAt and avatarUrl.
     */
    data class User(
        val userId: String,
        val userNumber: String,
        val firstName: String,
        val lastName: String,
        val displayName: String,
        val likedAt: String,
        val avatarUrl: String
    )

}
