/*
 * Response whose nullable data holds a single numeric score.
 */
package com.torrozo.app.entity

data class EsgScoreEntity(val data: Data?) : DefaultEntity() {
    data class Data(val score: Long)
}
