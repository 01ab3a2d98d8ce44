package com.torrozo.app.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.torrozo.app.MainClass
import com.torrozo.app.R

/**
 * Facts about the installed app package: version, launcher icon, and whether this is a release
 * (non-debuggable) build.
 */
object PackageUtil {

    @JvmStatic
    fun isRelease(): Boolean {
        val context: Context = MainClass.instance ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
    }

    @JvmStatic
    fun getVersionName(): String {
        val context: Context = MainClass.instance ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context?): Long {
        if (context == null) return -1
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: Exception) {
            -1
        }
    }

    /** Launcher icon of the production build, shown by the update download notification. */
    @JvmStatic
    fun getIcLauncher(): Int = R.mipmap.ic_launcher_prod
}
