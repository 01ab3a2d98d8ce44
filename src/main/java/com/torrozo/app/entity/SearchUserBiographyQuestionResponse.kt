/*
 * Models a paged list of biography questions inside a nullable data field, on top of
 * DefaultEntity.
 */
package com.torrozo.app.entity

data class SearchUserBiographyQuestionResponse(
    val data: Data?

) : DefaultEntity() {

    data class Question(
        val questionId: String,

        val question: String,

        var questionTranslate: String?,

        val answer: String,

        var answerTranslate: String?,

        val choices: ArrayList<String>,

        val status: String
    )

    data class Data(
        val questions: ArrayList<Question>,

        val pagination: Pagination
    )
}
