/*
 * Survey and project ids with a mutable open count and close flag.
 */
package com.torrozo.app.entity

data class SurveyShareBean(val surveyId:String,
                           val projectId:String,
                           var openTimes:Int,
                           var haveClose:Boolean

)
