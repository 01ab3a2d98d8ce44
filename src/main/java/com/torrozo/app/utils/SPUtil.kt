package com.torrozo.app.utils

import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtils

// Keeps the language the user picked for the app in its own preferences file.
class SPUtil private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun saveLanguage(select: String?) {
        preferences.edit().putString(KEY_LANGUAGE, select).apply()
    }

    /** The saved language, or "" when none was picked. */
    fun getSelectLanguage(): String {
        return preferences.getString(KEY_LANGUAGE, "") ?: ""
    }

    companion object {
        private const val FILE_NAME = "language_setting"
        private const val KEY_LANGUAGE = "select_language"

        @Volatile
        private var instance: SPUtil? = null

        /** A null context falls back to the application. */
        @JvmStatic
        fun getInstance(context: Context?): SPUtil {
            return instance ?: synchronized(this) {
                instance ?: SPUtil((context ?: AppUtils.getMainInstance()).applicationContext).also { instance = it }
            }
        }
    }
}
