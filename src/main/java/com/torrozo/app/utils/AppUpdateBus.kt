package com.torrozo.app.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.manager.b
import com.azhon.appupdate.manager.c_2
import com.lxj.xpopup.core.PopupInfo
import com.torrozo.app.SessionState
import com.torrozo.app.MainClass
import com.torrozo.app.entity.GetAppVersionResponse
import com.torrozo.app.widget.AppUpdatePop

open class AppUpdateBus(private val activity: Activity) {
    private var mData: GetAppVersionResponse.Data? = null
    companion object {
        private const val TAG = "AppUpdateBus"
    }
    private var manager: DownloadManager? = null

    fun haveNewVersion():GetAppVersionResponse.Data? {
        val appUpdate: GetAppVersionResponse.Data? = SessionState.appVersion
        if (appUpdate != null && !TextUtils.isEmpty(appUpdate.versionCode)) {
            val longVersion = PackageUtil.getVersionCode(MainClass.instance)
            // versionCode is a string and toLong throws if it is not numeric. For example, remote
            // "12" against installed 11 returns the data, while an equal or lower code returns
            // null.
            if (appUpdate.versionCode.toLong() > longVersion) {
                return appUpdate;
            }
        }
        return null;
    }

    /**
     * Refreshes mData and shows the popup only when a newer version exists; otherwise it does
     * nothing.
     */
    fun init(){

        Log.i("AppUpdateBus", "init: appupdate");

        mData = haveNewVersion();
        if (mData != null) {
            showUpdatePop(activity);
        }

    }

    fun needUpdate():Boolean{
        mData = haveNewVersion();
        if (mData != null) {
            return true;
        }
        return false
    }


    fun showUpdatePop(activity: Activity) {
        val title = mData!!.title
        val content = mData!!.description
        val view =
            AppUpdatePop(activity, title, content, object : AppUpdatePop.DownLoadListener {
                override fun download() {
                    toDownload()
                }
            })
        view.popupInfo = PopupInfo().apply {
            this.a = false
            this.b = false
        }
        view.show()
    }

    /**
     * Does nothing when mData is null or its download URL is empty.
     */
    fun toDownload() {
        if (mData != null) {
            val downloadUrl = mData!!.downloadUrl
            if (!TextUtils.isEmpty(downloadUrl)) {
                var downloadMd5 = mData!!.packageMd5;
                // A null or empty md5 becomes an empty string, so the configuration never receives
                // null.
                downloadMd5 = if (TextUtils.isEmpty(downloadMd5))"" else downloadMd5;
                val activity = activity
                val configuration: b = b().apply {
                    this.a = activity.application
                    b = activity.javaClass.name
                    c = ""
                    d = ""
                    e = activity.application.externalCacheDir?.path
                    f = -1
                    g = ""
                    h = ""
                    i = ""
                    j = ArrayList()
                    k = true
                    l = true
                    m = true
                    n = 1011
                    o = -1
                    p = -1
                    q = -1
                    r = -1
                    // Later assignments in this block overwrite the earlier ones, so the values
                    // written last are the ones passed on.
                    this.c = downloadUrl

                    d = "stey.apk"
                    f = PackageUtil.getIcLauncher()
                    q = -1

                    l = true
                    k = true

                    m = false
                    i = downloadMd5
                }
                // The !! throws if c_2.a returns null; otherwise the manager is stored before
                // download() is called on it.
                manager = c_2.a(configuration)!!
                manager!!.download()
            }
        }
    }
}
