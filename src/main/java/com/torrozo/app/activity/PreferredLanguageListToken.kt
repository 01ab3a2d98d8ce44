/*
 * Captures the generic type ArrayList<PreferredLanguage?> so that Gson can parse JSON lists of it.
 */
package com.torrozo.app.activity

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.PreferredLanguage
import java.util.ArrayList

class PreferredLanguageListToken :
    TypeToken<ArrayList<PreferredLanguage?>?>() {}
