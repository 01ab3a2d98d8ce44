package com.torrozo.app.utils

import android.icu.text.Transliterator
import android.os.Build
import java.util.Locale

/**
 * Spells Chinese characters in pinyin (no tones, no spaces, lower case) and keeps other characters,
 * so names can be sorted and searched alphabetically.
 */
object PinyinUtil {

    private val transliterator: Transliterator? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Transliterator.getInstance("Han-Latin; Latin-ASCII")
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun getFullSpellAndStr(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val spelled = transliterator?.transliterate(text) ?: text
        return spelled.replace(" ", "").lowercase(Locale.ROOT)
    }
}
