/*
 * Models a language choice that can be parcelled: its locale, its native name and its name in
 * eleven languages, with Gson mapping each two-letter JSON key to a field. The select and index
 * fields are mutable, so callers can change them in place.
 */
package com.torrozo.app.entity

import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreferredLanguage(
    val locale: String,
    val nativeName: String,
    val names: Names,
    var select: Boolean,
    var index: Int
) : Parcelable {
    /**
     * Each name is matched against a query by findLanguage; the class is parcelable so it can
     * travel inside PreferredLanguage.
     */
    @Parcelize
    data class Names(
        @SerializedName("ko")
        val korean: String,
        @SerializedName("de")
        val german: String,
        @SerializedName("nb")
        val norwegian: String,
        @SerializedName("ru")
        val russian: String,
        @SerializedName("sv")
        val swedish: String,
        @SerializedName("en")
        val english: String,
        @SerializedName("es")
        val spanish: String,
        @SerializedName("ja")
        val japanese: String,
        @SerializedName("zh")
        val chinese: String ,
        @SerializedName("ar")
        val arabic: String ,
        @SerializedName("fr")
        val french: String
    ): Parcelable {
        /**
         * Returns true when the text equals any of the eleven names, ignoring case; for example
         * "DEUTSCH" matches a german value of "Deutsch".
         */
        fun findLanguage(language: String): Boolean {
            // Empty input returns false at once, so an empty name field can never match an empty
            // query.
            return if(!TextUtils.isEmpty(language))
                (korean.equals(language,true)
                        || german.equals(language,true)
                        || norwegian.equals(language,true)
                        || russian.equals(language,true)
                        || swedish.equals(language,true)
                        || english.equals(language,true)
                        || spanish.equals(language,true)
                        || japanese.equals(language,true)
                        || chinese.equals(language,true)
                        || arabic.equals(language,true)
                        || french.equals(language,true))
            else
                false
        }
    }
}
