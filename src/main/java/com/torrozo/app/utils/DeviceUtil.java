/*
 * Produces a per-install device identifier and reports the device maker. getDeviceUUID returns the
 * UUID stored in SharedPreferencesUtil under DEVICE_UUID. Only when none is stored does it derive
 * one from the Android ID and build fields and save it, so later calls return the same string. The
 * vendor helpers compare Build.MANUFACTURER against fixed names, ignoring case.
 */
package com.torrozo.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import logging.AppLogger;
import app.text.StringFormatter;

import java.util.Random;
import java.util.UUID;

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    public static final String DEVICE_UUID = "DEVICE_UUID";
    public static final String deviceUDID = "deviceUDID";

    public static String getDeviceUUID(Context mContext) {
        // Any value under the deviceUDID key is removed on every call, before the DEVICE_UUID
        // value is read.
        if (SharedPreferencesUtil.getInstance().contains(deviceUDID)) {
            SharedPreferencesUtil.getInstance().remove(deviceUDID);
        }
        String loadDeviceUuid = loadDeviceUUID();
        // An empty string is the default when nothing is stored, and it triggers building and
        // saving a new id.
        if (TextUtils.isEmpty(loadDeviceUuid)) {
            loadDeviceUuid = buildDeviceUUID(mContext);
            saveDeviceUUID(loadDeviceUuid);
        }
        AppLogger.LOGGER.d(StringFormatter.concat("getDeviceUUID: ", loadDeviceUuid), new Object[0]);
        return loadDeviceUuid;
    }

    private static String buildDeviceUUID(Context context) {
        String androidID = getAndroidId(context);
        //有的特定的系统上面会获取到9774d56d682e549c
        if ("9774d56d682e549c".equals(androidID)) {
            Random r = new Random();
            // The replacement is three random ints in hex, so on such devices the id differs for
            // each install and stays stable only because it is saved.
            androidID = Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt()) + Integer.toHexString(r.nextInt());
        }
        // Both halves come from int hash codes widened to long, so the same inputs always give the
        // same UUID; for example, an Android ID of "abc" hashes to 96354, hex 17862, which gives a
        // UUID starting 00000000-0001-7862.
        String debugResultStr = new UUID(androidID.hashCode(), getBuildInfo().hashCode()).toString();
        return debugResultStr;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String retString = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppLogger.LOGGER.d(StringFormatter.concat("getAndroidId: 获取了AndroidID", retString), new Object[0]);
        return retString;
    }

    public static String getBuildInfo() {
        return Build.BRAND + "/"
                + Build.PRODUCT + "/"
                + Build.DEVICE + "/"
                + Build.ID + "/"
                + Build.VERSION.INCREMENTAL;
    }

    public static void saveDeviceUUID(String loadDeviceUuid) {
        SharedPreferencesUtil.getInstance().put(DEVICE_UUID, loadDeviceUuid);
    }

    private static String loadDeviceUUID() {
        return SharedPreferencesUtil.getInstance().getString(DEVICE_UUID, "");
    }


    /**
     * True for every manufacturer except the two names checked here, compared ignoring case.
     */
    public static boolean isNotHuaWeiAndMi() {
        String manufacturer = Build.MANUFACTURER;
        return !"xiaomi".equalsIgnoreCase(manufacturer) && !"huawei".equalsIgnoreCase(manufacturer);
    }

    public static boolean isXiaoMi() {
        String manufacturer = Build.MANUFACTURER;
        return "xiaomi".equalsIgnoreCase(manufacturer);
    }

    public static boolean isHuaWei() {
        String manufacturer = Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(manufacturer);
    }

    /**
     * Maps four known manufacturer names, in any letter case, to lowercase labels; any other
     * value, including null, becomes "other".
     */
    public static String getVendor() {
        String manufacturer = Build.MANUFACTURER;
        if ("HUAWEI".equalsIgnoreCase(manufacturer)) {
            return "huawei";
        }
        if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
            return "xiaomi";
        }
        if ("vivo".equalsIgnoreCase(manufacturer)) {
            return "vivo";
        }
        if ("honor".equalsIgnoreCase(manufacturer)) {
            return "honor";
        }
        return "other";
    }
}
