/*
 * Holds the result of a handled process, namely handler, description, image paths, evaluation
 * type, close reason, comment and several time strings, all nullable.
 */
package com.torrozo.app.entity

data class GetProcessResultResponse(val data: Data?) : DefaultEntity() {
    data class Data(val handlerName: String?,
                    val description: String?,
                    val imagePaths: ArrayList<String>?,
                    val evaluateType: String?,
                    val completedAt: String?,
                    val evaluatedAt: String?,
                    val closeReason: String?,
                    val comment: String?,
                    val at: String?)
}
