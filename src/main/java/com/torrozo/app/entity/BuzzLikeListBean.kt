/*
 * Holds a like-list response: nullable data wrapping nullable users, typed as
 * BuzzListBean.Creator.
 */
package com.torrozo.app.entity

data class BuzzLikeListBean(
    val data: Data?,
) : DefaultEntity() {

    data class Data(
        val users: List<BuzzListBean.Creator>?,
    )

}
