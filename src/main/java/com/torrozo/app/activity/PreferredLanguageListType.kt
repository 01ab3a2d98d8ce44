/*
 * A Gson type token that describes a list of PreferredLanguage for generic deserialization.
 */
package com.torrozo.app.activity

import com.google.gson.reflect.TypeToken
import com.torrozo.app.entity.PreferredLanguage

class PreferredLanguageListType : TypeToken<List<PreferredLanguage>>()
