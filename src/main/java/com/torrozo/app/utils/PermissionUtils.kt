package com.torrozo.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Checks and requests runtime permissions and hands the answer to the listener of the request.
 * getAuthorizeStaus gives 0 granted, 1 never asked, 2 denied for good (only settings can grant it),
 * 3 denied but may be asked again.
 */
object PermissionUtils {

    private const val PREFS = "permission_requested"
    private const val REQUEST_CODE_BASE = 0x5000

    private var nextRequestCode = REQUEST_CODE_BASE
    private val pending = HashMap<Int, (Boolean) -> Unit>()

    /** Callback of a request made with this object's own listener type. */
    interface PermissionListener {
        fun success()
        fun fail()
    }

    fun getAuthorizeStaus(activity: Activity, permission: String): Int {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return 3
        }
        val asked = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission, false)
        return if (asked) 2 else 1
    }

    fun requestPermission(activity: Activity, permission: String?, listener: com.torrozo.app.utils.PermissionListener) {
        request(activity, arrayOf(permission)) { listener.requestResult(it) }
    }

    fun requestPermission(activity: Activity, permissions: Array<out String?>?, listener: com.torrozo.app.utils.PermissionListener) {
        request(activity, permissions) { listener.requestResult(it) }
    }

    fun requestPermission(activity: Activity, permission: String?, listener: PermissionListener) {
        request(activity, arrayOf(permission)) { if (it) listener.success() else listener.fail() }
    }

    fun requestPermission(activity: Activity, permission: String?, listener: (Boolean) -> Unit) {
        request(activity, arrayOf(permission), listener)
    }

    /** A booking screen's call button: granted dials the phone, denied leaves the screen as it is. */
    fun requestCallPhone(activity: FragmentActivity, permission: String?, phone: String?) {
        requestPermission(activity, permission) { if (it) SwitchToActivityUtil.navToCallPhone(activity, phone) }
    }

    /** Activities forward their onRequestPermissionsResult here; true only when all were granted. */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        val listener = pending.remove(requestCode) ?: return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        listener(granted)
    }

    /** Opens this app's page in the system settings, where a permission denied for good can be granted. */
    fun goToAppSetupForPermission(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun request(activity: Activity, permissions: Array<out String?>?, listener: (Boolean) -> Unit) {
        val wanted = permissions?.filterNotNull()?.filter { it.isNotEmpty() } ?: emptyList()
        if (wanted.isEmpty()) {
            listener(false)
            return
        }
        val missing = wanted.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener(true)
            return
        }
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        missing.forEach { prefs.putBoolean(it, true) }
        prefs.apply()
        val requestCode = nextRequestCode
        nextRequestCode = if (nextRequestCode >= REQUEST_CODE_BASE + 0xFF) REQUEST_CODE_BASE else nextRequestCode + 1
        pending[requestCode] = listener
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }
}
