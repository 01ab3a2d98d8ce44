/*
 * Fetches and shows the account profile. initData calls loadUserProfile, which sends an
 * HttpRequest carrying ApiClient's headers and delivers the parsed MyAccountResponse to a
 * MyAccountCallback. The same fetch repeats whenever a UserInfoEvent arrives. initViews registers
 * the activity-result launcher, starts a LanguageLoader and routes six views to
 * MyAccountClickListener instances told apart by an index, and its EventBus registration is undone
 * in onDestroy.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.api.ApiClient
import com.lzy.okgo.model.HttpHeaders
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityMyAccountBinding
import com.torrozo.app.entity.MyAccountResponse
import app.event.UserInfoEvent
import http.HttpRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyAccountActivity : BaseVBActivity<ActivityMyAccountBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField var accountData: MyAccountResponse.Data? = null

    @JvmField var languages: List<Any>? = null

    @JvmField var languageCode: String? = null

    val languageFile = "languages.json"

    val uiHandler = MyAccountHandler(this, Looper.getMainLooper())

    override fun initData() {
        loadUserProfile()
    }

    override fun createBinding(): ActivityMyAccountBinding = ActivityMyAccountBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        // registerForActivityResult must be called before the activity reaches STARTED, so it is
        // done during view setup; results go to a MyAccountCallback.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MyAccountCallback(this))

        LanguageLoader(this, 1).start()

        binding.tvDelete.setOnClickListener(MyAccountClickListener(this, 0))
        binding.ivBack.setOnClickListener(MyAccountClickListener(this, 1))
        binding.ctlContentTop.setOnClickListener(MyAccountClickListener(this, 2))
        binding.viewTopMobile.setOnClickListener(MyAccountClickListener(this, 3))
        binding.viewTopEmail.setOnClickListener(MyAccountClickListener(this, 4))
        // The six listeners share the activity and differ only by an index from 0 to 5, one per
        // view.
        binding.viewTopLang.setOnClickListener(MyAccountClickListener(this, 5))
    }

    fun loadUserProfile() {
        val apiClient = ApiClient(20)
        val request = HttpRequest(
            "https://gateway.example" + "/api/app" + "/me/setting/my-account/get-user-profile"
        )
        // Copies ApiClient's headers onto this request; the cast throws ClassCastException if
        // apiClient.headers is not an HttpHeaders.
        request.headers.put(apiClient.headers as HttpHeaders)
        apiClient.sendRequest(
            request,
            MyAccountCallback(this),
            ActivityInsetsAndErrorListener(24),
            MyAccountResponse::class.java,
            true
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoEvent) {
        // Refetches the profile so the screen reflects the changed user info.
        loadUserProfile()
    }
}
