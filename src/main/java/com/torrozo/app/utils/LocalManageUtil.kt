/*
 * Decides which UI language the app uses and applies it. The user's choice is read and saved
 * through SPUtil. With no choice saved, getAppLanguage follows the system only for zh or sv and
 * otherwise uses en, while isAppZh checks the saved choice or else the system. saveSelectLanguage
 * stores the choice and then pushes the matching locale into the main application's resources and
 * the JVM default locale. getStringForLanguage reads one resource in a given language without
 * changing any shared state.
 */
package com.torrozo.app.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.text.TextUtils
import app.text.StringFormatter
import app.util.AppUtils
import java.util.Locale

object LocalManageUtil {
    const val ZH: String = "zh"
    const val EN: String = "en"
    const val SV: String = "sv"
    private const val TAG = "LocalManageUtil"
    /**
     * Can be set only while it is empty, so the first non-empty value stays.
     */
    private var clientLanguage: String? = null

    /**
     * 应用内语言
     */
    fun getAppLanguage(context: Context?): String {
        val localeList = LocaleList.getDefault()
        val local = localeList.get(0)
        val systemLanguage = local.language
        //拿用户选中的语言
        var selectLanguage = SPUtil.getInstance(context).getSelectLanguage()
        if (TextUtils.isEmpty(selectLanguage)) {
            // zh is matched ignoring case, sv only exactly. For example, a system language of de
            // gives en, and zh gives zh.
            return if (ZH.equals(systemLanguage, ignoreCase = true) || SV == systemLanguage) {
                //应用内默认跟随系统语言
                systemLanguage
            } else {
                EN
            }
        } else {
            //不为空，则直接返回
            return selectLanguage
        }
    }

    /**
     * 系统语言
     */
    fun getSystemLanguage(): String {
        val localeList = LocaleList.getDefault()


        val local = localeList.get(0)
        val language = local.language
        val script = local.script
        // Most locales have no script and return just the language. A locale like zh-Hant-TW
        // passes zh and Hant to the join.
        if (TextUtils.isEmpty(script)) {
            return language
        }
        return StringFormatter.joinWithSeparator(language, "-", script)
    }


    /**
     * 判断当前应用语言是否是中文
     */
    fun isAppZh(context: Context?): Boolean {
        val selectLanguage = SPUtil.getInstance(context).getSelectLanguage()
        if (TextUtils.isEmpty(selectLanguage)) {
            return isSystemZh()
        } else {
            return ZH.equals(selectLanguage, ignoreCase = true)
        }
    }

    /**
     * 判断系统语言是不是中文
     */
    fun isSystemZh(): Boolean {
        val localeList = LocaleList.getDefault()
        val local = localeList.get(0)
        return ZH.equals(local.language, ignoreCase = true)
    }

    /**
     * 保存用户选中的语言
     */
    fun saveSelectLanguage(context: Context?, select: String?) {
        SPUtil.getInstance(context).saveLanguage(select)
        // A null selection is saved as null, but the application resources are switched to en.
        updateApplicationContext(
            AppUtils.getMainInstance(), select ?: EN
        )
    }

    fun getMyClientLanguage(): String? {
        return clientLanguage
    }

    fun setMyClientLanguage(language: String?) {
        if (TextUtils.isEmpty(clientLanguage)) clientLanguage = language
    }

    private fun createConfigurationContextCompat(
        context: Context,
        config: Configuration
    ): Context {
        val resources = context.resources
        val metrics = resources.displayMetrics
        resources.updateConfiguration(config, metrics)
        return context
    }

    /**
     * 已语言和ID，去获取资源
     */
    fun Context.getStringForLanguage(resId: Int, languageCode: String?): String {
        // A null or blank code falls back to the context's current locale.
        if (languageCode.isNullOrBlank()) {
            return getString(resId)
        }
        val locale = Locale.forLanguageTag(languageCode)

        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        // createConfigurationContext returns a separate context, so the receiver's configuration
        // stays unchanged.
        val localizedContext = createConfigurationContext(config)

        return localizedContext.getString(resId)
    }


    private fun updateApplicationContext(application: Application, language: String) {
        // Built from a language code only, with no country or script.
        val locale = Locale(language)
        //设置默认Local
        Locale.setDefault(locale)
        val metrics = application.resources.displayMetrics
        val configuration = application.resources.configuration
        configuration.setLocale(locale)
        application.resources.updateConfiguration(configuration, metrics)
    }

}
