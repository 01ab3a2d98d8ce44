/*
 * Loads the user's privacy state with two separate requests at start: a privacy-setting fetch and
 * an account consent lookup by user id. Each is answered by a PrivacyDataListener, and the two are
 * told apart by the second argument, 0 or 1. The toggle view reports changes through
 * onChangeStatus, which enables or disables a dependent control and swaps its background to match.
 */
package com.torrozo.app.activity

import android.os.Bundle
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.R
import com.torrozo.app.SessionAccessor
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityPrivacyBinding
import com.torrozo.app.entity.GetPrivacySettingResponse
import com.torrozo.app.widget.CustomPrivacyOptionView
import app.api.ApiClient
import http.HttpRequest

class PrivacyActivity : BaseVBActivity<ActivityPrivacyBinding>(),CustomPrivacyOptionView.OnChangeStatusListener{

    companion object { const val defaultValue = 0 }
    @JvmField var enabled = false

    override fun createBinding() = ActivityPrivacyBinding.inflate(layoutInflater)


    override fun initData() {
        val api = ApiClient(20)

        val getPrivacyListener= PrivacyDataListener(this,0)
        val failureListener=MultiCallbackListener(6)
        val url= "https://gateway.app.example" + "/api/app" + "/me/privacy/get-user-privacy-setting"
        val request= HttpRequest(url)
        request.headers.put(api.target as HttpHeaders)
        api.sendRequest(request, getPrivacyListener, failureListener, GetPrivacySettingResponse::class.java,true)

        val api2 = ApiClient(20)
        api2.getAccountPrivacyConsent(SessionAccessor.getUserId(),
            PrivacyDataListener(this,1),
            MultiCallbackListener(6))

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.c.setOnClickListener(PrivacyClickListener(this,0))

        binding.d.setOnChangeStatusListener(this)
        binding.e.setOnClickListener(PrivacyClickListener(this, 1))
        binding.f.setOnClickListener(PrivacyClickListener(this, 2))

    }

    override fun onChangeStatus(isOn: Boolean) {
        // Enabled state and drawable are set together here, so the look follows isOn.
        binding.e.isEnabled = isOn
        binding.e.setBackgroundResource(if(isOn) R.drawable.corner_200_6d else R.drawable.corner_200_d0)
    }

}
