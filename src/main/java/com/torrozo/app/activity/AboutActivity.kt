/*
 * Builds the About screen: it reads the app version into a formatted label and attaches
 * AboutClickListener instances, told apart by the codes 0, 1 and 2, to three views. It also
 * listens on EventBus for ItemList events and asks for a permission when one titled
 * "about_call_phone" arrives. Permission answers reach PermissionUtils through
 * onRequestPermissionsResult, which completes that request. The subscription lasts from initViews
 * until onDestroy.
 */
package com.torrozo.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.api.ApiClient
import com.torrozo.app.R
import com.torrozo.app.base.BaseVBActivity
import com.torrozo.app.databinding.ActivityAboutBinding
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.utils.PackageUtil
import com.torrozo.app.utils.PermissionUtils
import app.event.ItemList
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutActivity : BaseVBActivity<ActivityAboutBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Null until initViews fills it from PackageUtil.
     */
    var versionName : String? = null
    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so initViews must run only once per activity.
        EventBus.getDefault().register(this)

        versionName =  PackageUtil.getVersionName()
        // The version is dropped into the placeholder of the hint resource; if versionName is
        // null, String.format writes the text "null".
        val versionNumber = String.format(getString(R.string.About_VersionNumberHint), versionName)
        binding.tvVersionNum.text = versionNumber

        binding.tvWebsite.setOnClickListener(
            AboutClickListener(
                this,
                0
            )
        )

        binding.ivBack.setOnClickListener(
            AboutClickListener(
                this,
                1
            )
        )

        binding.tvFrontPhoneNum.text = getString(R.string.Hint_Phone)
        binding.ctlPhoneCall.setOnClickListener(
            AboutClickListener(
                this,
                2
            )
        )

        val transactionDetail =
            Intent(Intent.ACTION_VIEW)
        transactionDetail.data = Uri.parse("push://com.torrozo.app/wallet")

        transactionDetail.putExtra("extraData","{}");

        transactionDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The intent's URI, extra and flag are turned into an intent-scheme string, which is only
        // written to the debug log.
        val urls = transactionDetail.toUri(Intent.URI_INTENT_SCHEME)
        AppLogger.d("initView: $urls")
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(info: ItemList) {
        // Events with any other title are ignored.
        when (info.title) {
            "about_call_phone" -> {
                // info.prefix is the permission handed to PermissionUtils; the listener only logs
                // whether it was granted.
                PermissionUtils.requestPermission(this, info.prefix, object : com.torrozo.app.utils.PermissionListener {
                    override fun requestResult(result: Boolean) {
                        AppLogger.i("SettingActivity:$result")
                    }
                })
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, PermissionUtils would never see the system's answer and the
        // listener above would not be called.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
