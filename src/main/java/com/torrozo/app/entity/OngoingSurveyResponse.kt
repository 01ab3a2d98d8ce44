/*
 * Response shape for the ongoing survey. Data and ongoingSurvey are nullable, so having no current
 * survey shows up as null, while a survey that is present has non-null fields and reward.
 */
package com.torrozo.app.entity

data class OngoingSurveyResponse(val data: Data?) : DefaultEntity() {
    data class Data(val ongoingSurvey: OnGoingSurvey?)

    data class OnGoingSurvey(
        val surveyId: String,
        val title: String,
        val description: String,
        val startOn: String,
        val endOn: String,
        val thirdPartyUrl: String,
        val surveyReward: SurveyReward,
    )

    data class SurveyReward(val _type: String, val point: String)
}
