package com.torrozo.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.torrozo.app.MainClass

/**
 * The app's key-value store on disk (one SharedPreferences file), shared by all callers.
 */
class SharedPreferencesUtil private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int, Long or Float; other values are stored as their text. */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.putString(key, null)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /** The stored text, or "" when there is none. */
    fun getString(key: String): String? = prefs.getString(key, "")

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil {
            return instance ?: synchronized(this) {
                instance ?: SharedPreferencesUtil(MainClass.instance!!.applicationContext).also { instance = it }
            }
        }
    }
}
