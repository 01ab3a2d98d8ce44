/*
 * Request carrying a biography together with its questions.
 */
package com.torrozo.app.entity

data class TranslateBiographyRequest(val biography: String?, val questions: List<SearchUserBiographyQuestionResponse.Question>?)
