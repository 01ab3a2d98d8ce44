/*
 * Carries the full ArrayList<PreferredLanguage> type so Gson can parse JSON lists.
 */
package com.torrozo.app.activity

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.PreferredLanguage
import java.util.ArrayList

internal class PreferredLanguageListToken2 : TypeToken<ArrayList<PreferredLanguage>?>()
