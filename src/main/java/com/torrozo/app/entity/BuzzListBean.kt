/*
 * Holds a paged buzz-list response; Buzz and Creator implement Serializable, and Creator is also
 * reused for comment authors and likers.
 */
package com.torrozo.app.entity

import java.io.Serializable

data class BuzzListBean(
    val data: Data?,
) : DefaultEntity() {

    data class Data(
        val buzzes: List<Buzz>?,
        val pagination: Pagination?,
    )

    data class Creator(
        val userId: String,
        val userNumber: String,
        val avatarPath: String?,
        val displayName: String?,
        val firstName: String?,
        val lastName: String?,
        val likedAt: String,
    ):Serializable

    data class Buzz(
        val buzzId: String,
        var commentsCount: Int,
        val content: String,
        val createdAt: String,
        val creator: Creator,
        var hasLiked: Boolean,
        val imageUrls: List<String>?,
        var likesCount: Int,
    ):Serializable
}
