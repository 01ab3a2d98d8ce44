/*
 * Holds the auto-translate flag and its target language.
 */
package com.torrozo.app.entity

data class GetImAutoTranslateResponse (
    val data: Data?
): DefaultEntity()
{
    data class Data(
        val enabled:Boolean,
        val targetLanguage:String?
    ){
        /**
         * Maps "zh" to "zh-Hans"; any other value, null included, passes through unchanged.
         */
        val myTargetLanguage:String?
            get() = if (targetLanguage == "zh") "zh-Hans" else targetLanguage
    }
}
