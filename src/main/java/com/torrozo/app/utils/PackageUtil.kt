package com.torrozo.app.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import com.torrozo.app.MainClass

/**
 * The installed app's build facts: release or debug, version name and code, launcher icon.
 */
object PackageUtil {

    /** True for a release build (one that is not debuggable). */
    @JvmStatic
    fun isRelease(): Boolean {
        val app = MainClass.instance ?: return false
        return (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
    }

    @JvmStatic
    fun getVersionName(): String {
        val app = MainClass.instance ?: return ""
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info)
    }

    /** The app's launcher icon resource. */
    @JvmStatic
    fun getIcLauncher(): Int {
        return MainClass.instance?.applicationInfo?.icon ?: 0
    }
}
