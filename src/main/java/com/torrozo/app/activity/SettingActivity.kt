/*
 * Builds the settings screen: a menu list filled from string resources, a language row whose flag
 * icon follows the app language, a version-update row shown only when an update is needed, and a
 * line of user-agreement titles turned into coloured spans. initViews must run before initData,
 * because initData fills mAdapter and only initViews assigns it. The agreement text comes from
 * SessionState.userAgreement. When that is still null, initData requests it through ApiClient with
 * a SettingActivityListener instead of calling loadUserAgreements.
 */
package com.torrozo.app.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.SessionState
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivitySettingBinding
import com.torrozo.app.entity.MenuViewBean
import com.torrozo.app.entity.UserAgreementEntity
import com.torrozo.app.utils.AppUpdateBus
import com.torrozo.app.utils.LocalManageUtil

class SettingActivity : BaseVBActivity<ActivitySettingBinding>() {
    companion object { const val DEFAULT_VALUE = 0 }

    /**
     * Assigned only in initViews, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: SettingMenuAdapter

    override fun initData() {
        // The rows appear in the order they are added here, and the language row is the only one
        // built with an icon.
        val datas = ArrayList<MenuViewBean>()
        datas.add(MenuViewBean(getString(R.string.Setting_LoginMethodLabel), true))
        datas.add(MenuViewBean(getString(R.string.Setting_DoorCodeLabel), true))
        datas.add(MenuViewBean(getString(R.string.Setting_FaceRecognitionLabel), true))

        val lang = LocalManageUtil.getAppLanguage(this)
        // "zh" matches in any letter case, but "sv" matches only in lower case. Anything else,
        // including a null language, gets the uk icon: "ZH" gives icon_china while "SV" gives
        // icon_uk.
        val i: Int = if ("zh".equals(lang, true)) {
            R.mipmap.icon_china
        } else if (lang == "sv") {
            R.mipmap.icon_sv
        } else {
            R.mipmap.icon_uk
        }
        datas.add(MenuViewBean(i, getString(R.string.Setting_LanguageLabel), true))
        datas.add(MenuViewBean(getString(R.string.Setting_PrivacyLabel), true))
        datas.add(MenuViewBean(getString(R.string.Setting_AboutLabel), true))

        mAdapter.setNewData(datas)

        val ua = SessionState.userAgreement
        // With nothing cached, the agreements are requested. Otherwise the cached value is
        // rendered at once.
        if (ua == null) {
            val client = ApiClient(20)
            client.listUserAgreement(SettingActivityListener(this), MultiCallbackListener(13))
        } else {
            loadUserAgreements()
        }
    }

    // Inflates the layout and binds the required views
    override fun createBinding(): ViewBinding {
        // Views are looked up one at a time, and id keeps the last one tried, so the first null
        // lookup leads to an exception that names exactly that view. iv_download, tv_title and
        // tv_update must exist even though they are not passed into the binding.
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        var id = R.id.ctl_version_update
        val ctlVersionUpdate = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (ctlVersionUpdate != null) {
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBack != null) {
                id = R.id.iv_download
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.rcv_setting
                    val rcvSetting = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rcvSetting != null) {
                        id = R.id.tv_logout
                        val tvLogout = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvLogout != null) {
                            id = R.id.tv_terms
                            val tvTerms = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvTerms != null) {
                                id = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_update
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        return ActivitySettingBinding(
                                            view as ConstraintLayout, ctlVersionUpdate, ivBack,
                                            rcvSetting, tvLogout, tvTerms
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName itself throws if id has no resource
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The adapter starts with no data, and initData supplies the rows later.
        mAdapter = SettingMenuAdapter(R.layout.item_new_setting, null)
        binding.rcvSetting.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(binding.rcvSetting)
        mAdapter.onItemClickListener = SettingActivityListener(this)
        binding.ivBack.setOnClickListener(ViewClickListener2(this, 21))
        val updater = AppUpdateBus(this)
        // The update row is GONE, so it takes no layout space, unless needUpdate reports an
        // update. Its clicks go to a listener that holds the same updater, with code 22.
        binding.ctlVersionUpdate.visibility = (if (updater.needUpdate()) View.VISIBLE else View.GONE)
        binding.ctlVersionUpdate.setOnClickListener(ViewClickListener2(updater, 22))
        binding.tvLogout.setOnClickListener(SettingLogoutClickListener())
    }

    /**
     * Joins the agreement titles into one line, with the Hint_Privacy2 string padded by spaces
     * between them and nothing after the last: titles A and B give "A <sep> B". Each title then
     * gets a UserAgreementSpan in color_6d. With no agreements, tvTerms is left unchanged.
     */
    fun loadUserAgreements() {
        val ua = SessionState.userAgreement
        val sb = StringBuilder()
        val agreements = ua?.userAgreements
        if (agreements != null) {
            for ((i, item) in agreements.withIndex()) {
                sb.append(item.title)
                if (i != agreements.lastIndex) {
                    sb.append(" ")
                    sb.append(getString(R.string.Hint_Privacy2))
                    sb.append(" ")
                }
            }
            val span = SpannableString(sb)

            val colorValue = androidx.core.content.ContextCompat.getColor(this, R.color.color_6d)
            for (item in agreements) {
                // indexOf finds the first match. A title that is repeated, or that also occurs
                // inside an earlier title or separator, gets its span on that earlier text. An
                // empty title gets a zero-length span at 0.
                val start = span.indexOf(item.title)
                val end = start + item.title.length
                span.setSpan(UserAgreementSpan(this, item, colorValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvTerms.text = span
            // Lets the TextView pass taps on to clickable spans in its text.
            binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
