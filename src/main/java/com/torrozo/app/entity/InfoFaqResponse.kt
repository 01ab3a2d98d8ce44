/*
 * Models a list of FAQ entries with their question, answer, images and the user's feedback and
 * expanded state.
 */
package com.torrozo.app.entity

data class InfoFaqResponse(
    val data: Data
) : DefaultEntity() {

    data class Data(
        val faqs: List<Faq>?
    )

    data class Faq(
        val faqId: String,
        val faqCategory: String,
        val questionCode: String,
        val questionSequence: Int,
        val question: String,
        val answer: String,
        val images: List<String>?,
        val isVisible: Boolean,
        var faqFeedbackStatus: String,
        var expand: Boolean
    ){
        /**
         * These are the feedback values; faqFeedbackStatus and expand are var, so an entry's state
         * can change without rebuilding it.
         */
        companion object{
            const val like = "like"
            const val dislike = "dislike"
            const val not_applicable = "not_applicable"

        }
    }
}
