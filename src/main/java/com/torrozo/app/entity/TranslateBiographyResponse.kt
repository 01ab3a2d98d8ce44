/*
 * Holds a translated biography and translated question-and-answer pairs, with every level
 * nullable, on top of DefaultEntity.
 */
package com.torrozo.app.entity

data class TranslateBiographyResponse(
    val data: Data?
) : DefaultEntity() {

    data class Data(
        val biography: Translate?,
        val questions: List<Question>?
    )

    data class Question(
        val question: Translate?,
        val answer: Translate?
    )

    /**
     * Pairs translated text with the language detected for its source.
     */
    data class Translate(
        val translated: String?,
        val detectedLanguage: String?
    )
}
