/*
 * Lets Room store a List<String> column as a JSON string, using a Gson instance from GsonUtil, and
 * turns that string back into a list when reading.
 */
package com.torrozo.app.chat

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.torrozo.app.utils.GsonUtil
import org.json.JSONException

class Converter {
    @TypeConverter
    fun converter(list: List<String>?): String? {
        // A null list is stored as a null column, not as a JSON null.
        if (list == null) {
            return null
        }
        val gson = GsonUtil.create()
        return gson.toJson(list)
    }

    @TypeConverter
    fun revert(json: String?): List<String>? {
        try {
            val gson = GsonUtil.create()
            return gson.fromJson<List<String>?>(
                json,
                object : TypeToken<List<String>>() {}.getType()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }
}
