/*
 * Models a user's privacy setting as a visibility type ("public", "private" or "closed") plus an
 * occupant group ("apartment", "hotel", "all" or none). The is* checks read the shared mutable
 * Setting, and the to* methods rewrite it in place. The getPrivacy* methods map the current type
 * to localized text. Turning tenant and guest on together merges them into the group "all", and
 * turning one off splits that group back apart.
 */
package com.torrozo.app.entity

import android.content.Context
import com.torrozo.app.R

data class GetPrivacySettingResponse(val data: Data?) : DefaultEntity() {

    /**
     * Every query returns false and every toggle does nothing when userPrivacySetting is null.
     */
    data class Data(val userPrivacySetting: Setting?) {
        fun isPublic(): Boolean {
            return userPrivacySetting?._type == "public"
        }

        fun isPrivate(): Boolean {
            return userPrivacySetting?._type == "private"
        }

        fun isClose(): Boolean {
            return userPrivacySetting?._type == "closed"
        }

        fun isTenant(): Boolean {
            return userPrivacySetting?.occupantGroup == "apartment" || userPrivacySetting?.occupantGroup == "all"
        }

        fun isGuest(): Boolean {
            return userPrivacySetting?.occupantGroup == "hotel" || userPrivacySetting?.occupantGroup == "all"
        }

        /**
         * Passing false does nothing, while passing true also clears the occupant group.
         */
        fun toPublic(isPublic: Boolean) {
            if (isPublic) {
                userPrivacySetting?._type = "public"
                userPrivacySetting?.occupantGroup = null
            }
        }

        /**
         * Example: starting from a null group, toGuest sets "hotel" and toTenant then widens it to
         * "all", so both groups end up selected under "private".
         */
        fun toPrivate(isPrivate: Boolean) {
            if (isPrivate) {
                toGuest(true)
                toTenant(true)
            }
        }

        fun toClose(isClose: Boolean) {
            if (isClose) {
                userPrivacySetting?._type = "closed"
                userPrivacySetting?.occupantGroup = null
            }
        }

        fun toTenant(tenant: Boolean) {
            if (tenant && !isTenant()) {
                if (userPrivacySetting?.occupantGroup == "hotel") {
                    userPrivacySetting?.occupantGroup = "all"
                } else {
                    userPrivacySetting?.occupantGroup = "apartment"
                }
                userPrivacySetting?._type = "private"
            } else if (!tenant) {
                if (userPrivacySetting?.occupantGroup == "all") {
                    userPrivacySetting?.occupantGroup = "hotel"
                } else if (userPrivacySetting?.occupantGroup == "apartment") {
                    userPrivacySetting?.occupantGroup = null
                }
            }
        }


        fun toGuest(guest: Boolean) {
            if (guest && !isGuest()) {
                if (userPrivacySetting?.occupantGroup == "apartment") {
                    userPrivacySetting?.occupantGroup = "all"
                } else {
                    userPrivacySetting?.occupantGroup = "hotel"
                }
                userPrivacySetting?._type = "private"
            } else if (!guest) {
                if (userPrivacySetting?.occupantGroup == "all") {
                    userPrivacySetting?.occupantGroup = "apartment"
                } else if (userPrivacySetting?.occupantGroup == "hotel") {
                    userPrivacySetting?.occupantGroup = null
                }
            }
        }

        fun getPrivacyString(context: Context?): String {
            // Branches are checked in order, and a null context or an unrecognized type yields an
            // empty string.
            return when {
                isPublic() -> context?.getString(R.string.Label_Privacy_Public) ?: ""
                isPrivate() -> context?.getString(R.string.Label_Privacy_Private) ?: ""
                isClose() -> context?.getString(R.string.Label_Privacy_Close) ?: ""
                else -> ""
            }
        }

        fun getPrivacyTip(context: Context?): String {
            return when {
                isPublic() -> context?.getString(R.string.Hint_Privacy_Public) ?: ""
                isPrivate() -> context?.getString(R.string.Hint_Privacy_Private) ?: ""
                isClose() -> context?.getString(R.string.Hint_Privacy_Close) ?: ""
                else -> ""
            }
        }
    }

    /**
     * Both fields are var because the to* methods edit this object in place.
     */
    data class Setting(var _type: String, var occupantGroup: String?)

    companion object {
        private const val TAG = "PrivacyEntity"
    }
}
