/*
 * Models an event comment list on DefaultEntity, with a nullable data wrapping a nullable list of
 * comments.
 */
package com.torrozo.app.entity

import java.util.ArrayList

data class EventCommentListBean(val data: Data?): DefaultEntity() {
    data class Data(val comments: ArrayList<Comment>?)


    /**
     * Each comment has a required author user, and only repliedUser may be null.
     */
    data class Comment(
        val eventCommentId: String,
        val content: String,
        val createdAt: String,
        val user: User,
        val repliedUser: User?
    )

    data class User(
        val userId: String,
        val userNumber: String,
        val displayName: String,
        val avatarPath: String,
        val firstName: String,
        val lastName: String
    )
}
