/*
 * Wraps one private SharedPreferences file behind a single, lazily created instance. Writes go
 * through put, which picks the typed setter from the value's runtime type, and through remove.
 * Reads go straight to the same prefs object. getInstance must not run before MainClass.instance
 * is set, because the !! then throws a NullPointerException.
 */
package com.torrozo.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.torrozo.app.MainClass

/**
 * Key-value store of the app's saved session data, kept in one SharedPreferences file.
 */
class SharedPreferencesUtil private constructor(context: Context) {

    /**
     * The file is opened from the application context, which the long-lived singleton holds.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int, Long or Float; any other value is stored as its text. */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // A null value deletes the key, so a later getString returns its default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but reads through prefs see the change at once.
        editor.apply()
    }

    /**
     * A missing key reads as the empty string.
     */
    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        private const val FILE_NAME = "stey_preferences"

        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil {
            // Double-checked locking: the volatile field is read without the lock first, then
            // checked again inside it, so two racing callers cannot build two instances.
            return instance ?: synchronized(this) {
                instance ?: SharedPreferencesUtil(MainClass.instance!!).also { instance = it }
            }
        }
    }
}
