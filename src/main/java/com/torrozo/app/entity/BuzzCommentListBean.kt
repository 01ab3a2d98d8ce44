/*
 * Holds a comment-list response: nullable data wrapping a nullable list of comments.
 */
package com.torrozo.app.entity

data class BuzzCommentListBean(
    val data: Data?,
) : DefaultEntity() {

    data class Data(
        val comments: List<Comment>?,
    )

    data class Comment(
        val buzzCommentId: String,
        val content: String?,
        val createdAt: String?,
        val user: BuzzListBean.Creator?,
        val repliedUser: BuzzListBean.Creator?,
    )
}
