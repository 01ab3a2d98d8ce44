/*
 * Produces a ContextWrapper whose resources use one chosen locale, built from a configuration
 * context of the given context.
 */
package com.torrozo.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import java.util.Locale

/**
 * Wraps a context whose resources use the given locale.
 */
class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        fun updateLocale(context: Context, localeToSwitchTo: Locale): ContextUtils {
            val resources = context.resources
            val configuration = resources.configuration
            // The LocaleList holds a single entry, so the chosen locale is the only one offered.
            configuration.setLocales(LocaleList(localeToSwitchTo))
            val localeUpdatedContext = context.createConfigurationContext(configuration)
            return ContextUtils(localeUpdatedContext)
        }
    }
}
