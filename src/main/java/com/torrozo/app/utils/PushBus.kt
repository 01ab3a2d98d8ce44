package com.torrozo.app.utils

import android.content.Context
import app.api.ApiClient
import com.torrozo.app.SessionState
import com.torrozo.app.entity.DefaultEntity
import com.torrozo.app.entity.RegisterUserDeviceRequest

class PushBus(val context: Context) {

    /**
     * This returns silently unless both SessionState.access_token and SessionState.pushToken are set; the
     * token argument is not part of this check.
     */
    fun registerDevice(token: String?, ground: String?) {
        if (android.text.TextUtils.isEmpty(SessionState.access_token) || android.text.TextUtils.isEmpty(
                SessionState.pushToken
            )
        ) {
            return;
        }
        // Both callbacks are empty, so neither the response nor a failure is acted on here.
        ApiClient(20).postRequest(
            "https://gateway.example" + "/api/app" + "/application/register-user-device",
            { },
            { },
            DefaultEntity::class.java,
            GsonUtil.create().f(
                RegisterUserDeviceRequest(
                    DeviceUtil.getDeviceUUID(context),
                    token,
                    "android",
                    DeviceUtil.getVendor(),
                    ground
                )
            ),
            true,
            true
        )
    }

    /**
     * Asks this device's push service (Xiaomi, Huawei or Honor) for its token. The token comes back
     * through the app's receiver, the HMS token fetch or the Honor callback, which store and
     * register it.
     */
    fun prepareThirdPushToken() {
        when (DeviceUtil.getVendor()) {
            "xiaomi" -> app.helpers.PushAppContext.registerPush(context)
            "huawei" -> Thread(androidx.camera.core.processing.i_2(3)).start()
            "honor" -> com.hihonor.push.sdk.HonorPushClient.getInstance().getPushToken(app.login2.LoginDispatcher(0))
        }
    }

    /**
     * Uses the same guard as registerDevice; the request carries only the device UUID.
     */
    fun unRegisterDevice() {
        if (android.text.TextUtils.isEmpty(SessionState.access_token) || android.text.TextUtils.isEmpty(
                SessionState.pushToken
            )
        ) {
            return;
        }

        val deviceUUID = DeviceUtil.getDeviceUUID(context)
        ApiClient(20).postRequest(
            "https://gateway.example" + "/api/app" + "/application/unregister-user-device",
            { },
            { },
            DefaultEntity::class.java,
            com.google.android.gms.measurement.internal.CommonUtil.jsonBody(androidx.collection.a_2.r("deviceUdid", deviceUUID)),
            true,
            true
        )
    }

    companion object {
        // Results of the register-user-device request: like registerDevice's own callbacks, they
        // act on nothing.
        @JvmStatic
        fun onRegisterSuccess(entity: DefaultEntity?) {
        }

        @JvmStatic
        fun onRegisterFailure(entity: DefaultEntity?) {
        }

        // Results of the unregister-user-device request: like unRegisterDevice's own callbacks,
        // they act on nothing.
        @JvmStatic
        fun onUnRegisterSuccess(entity: DefaultEntity?) {
        }

        @JvmStatic
        fun onUnRegisterFailure(entity: DefaultEntity?) {
        }
    }
}
