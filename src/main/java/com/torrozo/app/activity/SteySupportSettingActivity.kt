/*
 * Runs the support-settings screen, where auto-translation can be switched on or off and a target
 * language chosen. initViews registers with EventBus, starts a LanguageLoader and wires the back
 * button, the switch and the language row. Each onResume calls loadLanguages, which asks the
 * gateway for the account's target language. The reply goes to a data callback, is stored in
 * currentLanguage and is shown through the `languages` list. An ItemList event titled
 * "stey_support_call_phone" asks for a permission before opening the call screen, and onDestroy
 * undoes the EventBus registration.
 */
package com.torrozo.app.activity

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySteySupportSettingBinding
import com.torrozo.app.entity.GetImAutoTranslateResponse
import com.torrozo.app.entity.PreferredLanguage
import com.torrozo.app.utils.PermissionUtils
import app.event.ItemList
import app.api.ApiClient as RequestHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.torrozo.app.utils.SharedPreferencesUtil
import com.torrozo.app.utils.SwitchToActivityUtil
import com.torrozo.app.entity.DefaultEntity
import logging.AppLogger
import http.HttpRequest

class SteySupportSettingActivity : BaseVBActivity<ActivitySteySupportSettingBinding>() {
    companion object { const val DEFAULT_VALUE = 0 }
    var preferredLocale: String? = null
    val languagesFileName = "languages.json"
    /**
     * showLanguageName writes nothing while this is null; entries are matched on their locale,
     * ignoring case.
     */
    @JvmField var languages: List<PreferredLanguage>? = null

    @SuppressLint("HandlerLeak")
    val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    /**
     * Set only from a server reply, so it stays null until the first reply with data, and the
     * picker then gets a null "targetLanguage" extra.
     */
    @JvmField var currentLanguage: String? = null

    override fun createBinding(): ActivitySteySupportSettingBinding {
        return ActivitySteySupportSettingBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
        LanguageLoader(this, 4).start()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Every toggle turns auto-translation on or off on the server and writes the string "true"
        // or "false" under "stey_translate_auto".
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            SwitchCheckedListener(this, 4).onCheckedChanged(buttonView, isChecked)
            if (isChecked) {
                SharedPreferencesUtil.getInstance().put("stey_translate_auto", "true")
            } else {
                SharedPreferencesUtil.getInstance().put("stey_translate_auto", "false")
            }
        }
        binding.ctlLang.setOnClickListener {
            startActivity(Intent(this, UserPreferredLanguageActivity::class.java).putExtra("targetLanguage", currentLanguage))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the language picker, so the switch and
        // the row are fetched again each time.
        loadLanguages()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN mode delivers the event on the UI thread, where the permission request and the
     * navigation must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(itemList: ItemList) {
        if (itemList.title == "stey_support_call_phone") {
            // itemList.prefix is the argument passed to requestPermission; on success the call
            // screen opens, and on fail nothing happens.
            PermissionUtils.requestPermission(
                this@SteySupportSettingActivity,
                itemList.prefix,
                object : PermissionUtils.PermissionListener {
                    override fun success() {
                        SwitchToActivityUtil.navToCallPhone(this@SteySupportSettingActivity, null)
                    }

                    override fun fail() {
                    }
                }
            )
        }
    }

    fun loadLanguages() {
        val requestHelper = RequestHelper(20)
        val accountId = SessionAccessor.getUserId()
        val url = "https://gateway.service.example" + "/api/app" +
                "/application/get-im-auto-translation-target-language"
        val request = HttpRequest(url)
        request.headers.put(requestHelper.headers)
        request.param("accountId", accountId)
        // On success the data callback runs before currentLanguage changes; an error is only
        // logged and keeps the old language and label.
        requestHelper.execute(request, { result: GetImAutoTranslateResponse? ->
            val language = result?.data
            // The switch and the language row follow the server's setting.
            result?.let { SteySupportSettingDataCallback(this, 0).onData(it) }
            // A reply without data leaves currentLanguage and the label as they were.
            if (language != null) {
                currentLanguage = language.myTargetLanguage
                showLanguageName(currentLanguage)
            }
        }, { errorMsg: DefaultEntity ->
            AppLogger.e("getAutoTranslation onError -> ${errorMsg.message}")
        }, GetImAutoTranslateResponse::class.java, true)
    }

    fun showLanguageName(lang: String?) {
        if (!TextUtils.isEmpty(lang) && languages != null) {
            // For example, lang "zh-cn" matches an entry with locale "zh-CN"; with no match the
            // label is cleared to an empty string.
            val filter = languages?.firstOrNull { it.locale.equals(lang ?: "", ignoreCase = true) }
            binding.tvLang.text = filter?.nativeName ?: ""
        }
    }
}
