/*
 * Holds a profile response whose Data carries nullable user fields and turns them into display
 * strings using a Context for localized resources. Each helper accepts a null Context and then
 * falls back to an empty string or null. getInfo combines getGenderString, the string SteyDateUtil
 * returns for the parsed birthday, and getNationalName into one summary line.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import com.torrozo.app.SessionState
import com.torrozo.app.R
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.SteyDateUtil

data class MeProfileResponse(
    val data: Data
) : DefaultEntity() {
    data class Data(
        val userId: String?,
        val avatar: String?,
        val residentStatus: String?,
        val residentTagTitle: String?,
        /**
         * 是否完成入职引导
         */
        val isOnboardingCompleted: Boolean?,
        val tag: String?,
        val _type: String?,
        val residentTag: String?,
        /**
         * 是否Staff
         */
        val isStaff: Boolean,
        val displayName: String?,
        /**
         * male男 female女 secret不愿透露
         */
        val gender: String?,
        /**
         * 生日
         */
        val birthday: String?,
        /**
         * 出生地
         */
        val hometown: String?,
        /**
         * 行业
         */
        val industry: String?,
        /**
         * 名
         */
        val firstName: String?,
        /**
         * 姓氏
         */
        val lastName: String?,
        /**
         * 毕业院校
         */
        val school: String?,
        /**
         * 职位
         */
        val occupation: String?,
        /**
         * 学历
         */
        val education: String?,
        /**
         * 国籍
         */
        val nationality: String?,
        /**
         * 简介
         */
        var biography: String?,
        var biographyTranslate: String?,
    ) {
        /**
         * An empty or null displayName falls back to the Profile_SteyerLabel resource, which
         * becomes "" when context is null.
         */
        fun getDisplayNameString(context: Context?): String {
            return if (TextUtils.isEmpty(displayName)) {
                context?.getString(R.string.Profile_SteyerLabel) ?: ""
            } else {
                displayName ?: ""
            }
        }

        /**
         * Only the exact lowercase codes map to labels. Any other value, including null or a
         * differently cased code, yields null, so getInfo leaves gender out.
         */
        fun getGenderString(context: Context?): String? {
            return when (gender) {
                "male" -> context?.getString(R.string.Label_Gender_Male)
                "female" -> context?.getString(R.string.Label_Gender_Female)
                "secret" -> context?.getString(R.string.Label_Gender_Secret)
                else -> null
            }
        }

        fun getInfo(context: Context?): String {
            val genderString = getGenderString(context)
            // An empty or null birthday skips date parsing entirely, so this part stays null.
            val birthdayString =
                if (TextUtils.isEmpty(birthday)) null else SteyDateUtil.getZodiacSignByDate(
                    context,
                    SteyDateUtil.formatStringToLong(birthday)
                )
            val nationalName = getNationalName(context)
            // Joins whichever parts are present in fixed order (gender, birthday, nationality)
            // with " · ". For example, a female gender, an empty birthday and a matched
            // nationality give "<female label> · <national name>"; with nothing present the result
            // is "".
            return if (genderString != null && birthdayString != null && nationalName.isNotEmpty()) {
                "$genderString · $birthdayString · $nationalName"
            } else if (genderString != null && nationalName.isNotEmpty()) {
                "$genderString · $nationalName"
            } else if (birthdayString != null && nationalName.isNotEmpty()) {
                "$birthdayString · $nationalName"
            } else if (genderString != null && birthdayString != null) {
                "$genderString · $birthdayString"
            } else if (genderString != null) {
                genderString
            } else if (birthdayString != null) {
                birthdayString
            } else if (nationalName.isNotEmpty()) {
                nationalName.toString()
            } else {
                ""
            }
        }

        /**
         * Returns "" when pendingList is null, when no entry matches, or when the matched entry
         * lacks the name for the current language.
         */
        fun getNationalName(context: Context?): String {
            val isZh = LocalManageUtil.isAppZh(context)
            // Look up the nationality by its upper-cased alpha-3 code
            val nationalityBean = SessionState.pendingList?.firstOrNull {
                // Only the list's code is upper-cased, and nationality is compared exactly as
                // stored.
                it.alpha3.uppercase() == nationality
            }
            return if (isZh)
                nationalityBean?.nameCN ?: ""
            else
                nationalityBean?.nameEN ?: ""
        }

        /**
         * The isTranslate flag chooses translated or original text. Either one, if empty, falls
         * back to Hint_NothingHere, which is null when context is null.
         */
        fun getBiography(isTranslate: Boolean, context: Context?): String? {
            return if (isTranslate) {
                if (TextUtils.isEmpty(biographyTranslate)) {
                    context?.getString(R.string.Hint_NothingHere)
                } else {
                    biographyTranslate
                }
            } else {
                if (TextUtils.isEmpty(biography)) {
                    context?.getString(R.string.Hint_NothingHere)
                } else {
                    biography
                }
            }
        }
    }
}
