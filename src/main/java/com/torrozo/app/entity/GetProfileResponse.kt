/*
 * Wraps a nullable profile payload whose Data turns raw fields into localized display text.
 * getInfo builds a summary line from getGenderString, getNationalName and a zodiac sign taken from
 * the birthday, then joins whichever parts exist with " · ". The nationality lookup reads the
 * shared SessionState.pendingList, so names come out empty until that list is filled.
 */
package com.torrozo.app.entity

import android.content.Context
import android.text.TextUtils
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.utils.LocalManageUtil
import com.torrozo.app.utils.SteyDateUtil
import java.util.Locale

data class GetProfileResponse(
        val data: Data?
) : DefaultEntity() {

    data class Data(
            var firstName: String?,
            var lastName: String?,
            val isStaff: Boolean,
            val residentTag: String?,
            val residentTagTitle: String?,
            val isOnboardingCompleted: Boolean?,
            var displayName: String?,
            var gender: String?,
            var birthday: String?,
            var occupation:String?,
            var education:String?,
            var nationality: String?,
            var biography:String?,
            val mobile: String?,
            val mobileNation: String?,
            val avatar: String?
    ) {

        fun getGenderString(context: Context?): String? {
            // Only the exact lowercase codes get a label. Any other value, a null gender or a null
            // context gives null.
            when (gender) {
                "male" ->{
                    return if(context != null) context.getString(R.string.Label_Gender_Male) else null
                }
                "female" ->{
                    return if(context != null) context.getString(R.string.Label_Gender_Female) else null
                }
                "secret" ->{
                    return if(context != null) context.getString(R.string.Label_Gender_Secret) else null
                }
                else -> null
            }
            return null
        }

        fun getNationalName(context: Context?): String {
            // The app language decides whether the Chinese or the English country name is
            // returned.
            return if (LocalManageUtil.isAppZh(context)) {
                // Each entry's alpha3 is uppercased before comparing, so nationality must already
                // be an uppercase code. A null list or no match gives "".
                SessionState.pendingList?.find { it.alpha3.uppercase(Locale.ROOT) == nationality }?.nameCN
                        ?: ""
            } else {
                SessionState.pendingList?.find { it.alpha3.uppercase(Locale.ROOT) == nationality }?.nameEN
                        ?: ""
            }
        }

        fun getInfo(context: Context?): String {

            val strGender = getGenderString(context)

            // The birthday is shown as its zodiac sign
            val strBrithday = if (!TextUtils.isEmpty(birthday)) {
                // The birthday string is first parsed to a long, then mapped to a zodiac sign.
                // This only runs for a non-empty birthday.
                SteyDateUtil.getZodiacSignByDate(
                    context
                    ,SteyDateUtil.formatStringToLong(birthday)
                )
            } else {
                null
            }

            val strNationality = getNationalName(context)

            // The branches run from most to fewest parts. For example, gender "female", no
            // birthday and a known nationality give "Female · <name>". With nothing known, the
            // result is "".
            return when {
                (strGender != null) && (strBrithday != null) && (!TextUtils.isEmpty(strNationality)) ->
                    "${strGender} · ${strBrithday} · ${strNationality}"
                (strGender != null) && (!TextUtils.isEmpty(strNationality)) ->
                    "${strGender} · ${strNationality}"
                (strBrithday != null) && (!TextUtils.isEmpty(strNationality)) ->
                    "${strBrithday} · ${strNationality}"
                (strGender != null) && (strBrithday != null) ->
                    "${strGender} · ${strBrithday}"

                (strGender != null) -> strGender
                (strBrithday != null) -> strBrithday
                (!TextUtils.isEmpty(strNationality)) -> strNationality

                else -> ""
            }
        }

    }

}
