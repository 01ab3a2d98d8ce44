/*
 * Response whose nullable data reuses the Question type nested in
 * SearchUserBiographyQuestionResponse.
 */
package com.torrozo.app.entity

data class AddUserBiographyQuestionResponse(
    val data: SearchUserBiographyQuestionResponse.Question?
) : DefaultEntity()
