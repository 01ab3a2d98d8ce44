/*
 * Groups unrelated top-level helpers for this package. The push-setup checks compare what the
 * app's manifest declares, read from a PackageInfo or from PackageManager queries, against
 * hard-coded expectations. They stop at the first mismatch by throwing the exception built by r.a.
 * listMediaFiles turns one directory into LocalMedia entries, filtered by the selection settings
 * of ApiClient's last item, and buildMediaFolder wraps that list into a LocalMediaFolder. The
 * remaining functions are small wrappers for logging, quiet closing, suppressed exceptions and
 * RxJava scheduler and error handling.
 */
package com.torrozo.app.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.util.Log
import app.api.ApiClient
import io.reactivex.internal.functions.ObjectHelper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.xiaomi.mipush.sdk.MessageHandleService
import com.xiaomi.mipush.sdk.PushMessageHandler
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xiaomi.mipush.sdk.r
import com.xiaomi.push.r_2
import com.xiaomi.push.service.bk
import files.MediaFileFilter
import helpers.ErrorCallback
import app.helpers.PushAppContext
import helpers.PushClient
import app.helpers.PushClientHolder
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.util.ExceptionHelper
import kotlin.collections.y_2
import logging.Logger
import platform.SdkVersionHolder
import reflection.ThrowableReflection
import io.reactivex.Scheduler
import sdk.SdkVersion
import sorting.MediaComparator
import app.text.StringFormatter
import utils.AppUtils
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.Callable

/**
 * Gives every tag one fixed prefix, so lines from logError and logInfo all share it in front of
 * the caller's tag.
 */
fun securityLogTag(tag: String): String = StringFormatter.concat("SecurityComp10200303: ", tag)

/**
 * Each expected service class name maps to an ErrorCallback holding the required exported flag
 * and, when non-empty, the required permission. Entries are removed as they are matched, so
 * whatever remains after the scan was never declared.
 */
fun checkServiceManifest(context: Context?, packageInfo: PackageInfo) {
    val pushServiceProcessNameHashMap = HashMap<String?, String?>()
    val stringBooleanHashMap = HashMap<String?, ErrorCallback>();

    // The handler must be exported and the handle service must not be; neither names a permission,
    // so only their enabled and exported flags are compared.
    stringBooleanHashMap[PushMessageHandler::class.java.canonicalName] = ErrorCallback(true, "")
    stringBooleanHashMap[MessageHandleService::class.java.canonicalName] = ErrorCallback(false, "")
    var shouldCheck: Boolean;
    // In optional mode the two push services are required only if the package declares at least
    // one of them; otherwise both are always required. Example: optional mode with only
    // XMPushService declared still sets shouldCheck, so the missing XMJobService is reported by
    // the leftover check after the loop.
    if (PushAppContext.getInstance(context).isServiceOptional()) {
        val pushServices =
            arrayOf("com.xiaomi.push.service.XMJobService", "com.xiaomi.push.service.XMPushService")
        shouldCheck = packageInfo.services
            .find { pushServices.any { push -> TextUtils.equals(push, it.name) } } != null
    } else {
        shouldCheck = true
    }
    if (shouldCheck) {
        // The job service must also carry the job-binding permission, which the platform requires
        // for JobService declarations.
        stringBooleanHashMap["com.xiaomi.push.service.XMJobService"] =
            ErrorCallback(false, "android.permission.BIND_JOB_SERVICE")
        stringBooleanHashMap["com.xiaomi.push.service.XMPushService"] = ErrorCallback(false, "")
    }
    PushClient.checkNotNull(context, "context")
    PushClientHolder.getInstance(context).checkAssemblePush(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_FCM)
    PushClientHolder.getInstance(context).checkAssemblePush(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_COS)
    packageInfo.services?.also {
        for (serviceInfo in it) {
            // Only declared services still present in the expectation map are examined. A repeated
            // declaration with the same name is ignored because its entry was already removed.
            if (!TextUtils.isEmpty(serviceInfo.name) && stringBooleanHashMap.containsKey(serviceInfo.name)) {
                val remove: ErrorCallback? = stringBooleanHashMap.remove(serviceInfo.name)
                // remove cannot return null here because containsKey was just checked on the same
                // map.
                val orDefault: Boolean = remove!!.exported
                val orDefault3: String? = remove.permission
                // Every expected service must be enabled, whatever its ErrorCallback says.
                if (true != serviceInfo.enabled) {
                    throw r.a(
                        java.lang.String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2\$b.",
                            serviceInfo.name,
                            true
                        )
                    )
                }
                if (orDefault != serviceInfo.exported) {
                    throw r.a(
                        java.lang.String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2\$b.",
                            serviceInfo.name,
                            orDefault
                        )
                    )
                }
                // The permission is compared only when the expectation names one, so services
                // without a required permission may declare any permission or none.
                if (!TextUtils.isEmpty(orDefault3) && !TextUtils.equals(
                        orDefault3,
                        serviceInfo.permission
                    )
                ) {
                    throw r.a(
                        java.lang.String.format(
                            "<service android:name=\"%1\$s\" .../> in AndroidManifest had the wrong permission attribute, which should be android:permission=\"%2\$s\".",
                            serviceInfo.name,
                            orDefault3
                        )
                    )
                }
                // Process names are recorded only for matched services and feed the same-process
                // checks after the loop.
                pushServiceProcessNameHashMap[serviceInfo.name] = serviceInfo.processName
                // Stops scanning once every expectation has been matched.
                if (stringBooleanHashMap.isEmpty()) {
                    break
                }
            }
        }
    }
    // Only one leftover name is reported, and it comes from HashMap iteration order, so when
    // several are missing the one named is not fixed.
    if (!stringBooleanHashMap.isEmpty()) {
        throw r.a(
            java.lang.String.format(
                "<service android:name=\"%1\$s\" .../> is missing or disabled in AndroidManifest.",
                stringBooleanHashMap.keys.iterator().next()
            )
        )
    }
    // Both handler classes are known to be declared at this point, so this compares their real
    // process names; TextUtils.equals treats two nulls as equal.
    if (!TextUtils.equals(
            pushServiceProcessNameHashMap[PushMessageHandler::class.java.canonicalName],
            pushServiceProcessNameHashMap[MessageHandleService::class.java.canonicalName]
        )
    ) {
        throw r.a(
            java.lang.String.format(
                "\"%1\$s\" and \"%2\$s\" must be running in the same process.",
                PushMessageHandler::class.java.canonicalName,
                MessageHandleService::class.java.canonicalName
            )
        )
    }
    // The push services are recorded only when shouldCheck added them, so this comparison can only
    // fail in that case.
    if (pushServiceProcessNameHashMap.containsKey("com.xiaomi.push.service.XMJobService") && pushServiceProcessNameHashMap.containsKey(
            "com.xiaomi.push.service.XMPushService"
        ) && !TextUtils.equals(
            pushServiceProcessNameHashMap["com.xiaomi.push.service.XMJobService"],
            pushServiceProcessNameHashMap["com.xiaomi.push.service.XMPushService"]
        )
    ) {
        throw r.a(
            java.lang.String.format(
                "\"%1\$s\" and \"%2\$s\" must be running in the same process.",
                "com.xiaomi.push.service.XMJobService",
                "com.xiaomi.push.service.XMPushService"
            )
        )
    }
}

/**
 * Fails when the receiver's enabled flag differs from booleans[0] or its exported flag differs
 * from booleans[1]; the array needs at least two elements.
 */
fun checkReceiverManifest(activity: ActivityInfo, booleans: Array<Boolean>) {
    if (booleans[0] != activity.enabled) {
        throw r.a(
            java.lang.String.format(
                "<receiver android:name=\"%1\$s\" .../> in AndroidManifest had the wrong enabled attribute, which should be android:enabled=%2\$b.",
                activity.name,
                booleans[0]
            )
        )
    }
    if (booleans[1] != activity.exported) {
        throw r.a(
            java.lang.String.format(
                "<receiver android:name=\"%1\$s\" .../> in AndroidManifest had the wrong exported attribute, which should be android:exported=%2\$b.",
                activity.name,
                booleans[1]
            )
        )
    }
}

/**
 * Self-suppression is skipped because Throwable.addSuppressed rejects it with
 * IllegalArgumentException.
 */
fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
    if (throwable !== exception) {
        val sdkVersion = SdkVersionHolder.sdkVersion
        // A null SDK version takes the direct call. Below 19 the method is invoked reflectively,
        // and if ThrowableReflection holds no method the call is silently skipped.
        if (sdkVersion != null && sdkVersion < 19) {
            // Older runtimes go through the reflected method
            ThrowableReflection.addSuppressed?.invoke(throwable, exception)
        } else {
            (throwable as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

/**
 * Checks the PingReceiver entry when its class can be loaded, then requires at least one enabled
 * PushMessageReceiver subclass that handles RECEIVE_MESSAGE. Both queries are limited to this
 * package by setPackage, and context must be non-null.
 */
fun checkReceiverDeclarations(context: Context?) {
    var activityInfo: ActivityInfo?
    val packageManager = context!!.packageManager
    val packageName = context!!.packageName
    val intent = Intent(bk.q)
    intent.setPackage(packageName)
    try {
        // If the PingReceiver class cannot be resolved, the exception is only logged and the whole
        // ping-receiver check is skipped.
        val pingClass = r_2.a(context, "com.xiaomi.push.service.receivers.PingReceiver")
        var targetInfo: ActivityInfo? = null
        // Picks the receiver for the bk.q action whose name equals the loaded class's canonical
        // name.
        for (resolveInfo in packageManager.queryBroadcastReceivers(intent, 16384)) {
            activityInfo = resolveInfo.activityInfo
            if (activityInfo != null && pingClass!!.canonicalName.equals(activityInfo.name)) {
                targetInfo = activityInfo
                break
            }
        }
        // In optional mode a missing PingReceiver is accepted, but a declared one must still be
        // enabled and not exported; otherwise it must exist with those flags.
        if (PushAppContext.getInstance(context).isServiceOptional()) {
            if (targetInfo != null) {
                checkReceiverManifest(targetInfo, arrayOf<Boolean>(true, false))
            }
        } else {
            if (targetInfo == null) {
                throw r.a(
                    java.lang.String.format(
                        "<receiver android:name=\"%1\$s\" .../> is missing or disabled in AndroidManifest.",
                        "com.xiaomi.push.service.receivers.PingReceiver"
                    )
                )
            }
            checkReceiverManifest(targetInfo, arrayOf<Boolean>(true, false))
        }
    } catch (classNotFoundException: ClassNotFoundException) {
        Logger.logException(classNotFoundException)
    }

    val intent2 = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
    intent2.setPackage(packageName)
    var pushMessageHandleManifestCorrect = false
    // Stops at the first enabled receiver whose class loads and extends PushMessageReceiver. A
    // receiver whose class cannot be loaded is logged and skipped instead of failing the check.
    for (resolveInfo in packageManager.queryBroadcastReceivers(intent2, 16384)) {
        activityInfo = resolveInfo.activityInfo
        if (activityInfo == null) {
            continue
        }
        try {
            if (!TextUtils.isEmpty(activityInfo.name) && PushMessageReceiver::class.java!!.isAssignableFrom(
                    r_2.a(context, activityInfo.name)
                ) && activityInfo.enabled
            ) {
                pushMessageHandleManifestCorrect = true
                break
            }
        } catch (d: ClassNotFoundException) {
            Logger.logException(d)
        }
    }
    // Having no qualifying receiver, including when none answers the action at all, is treated as
    // a configuration error.
    if (!pushMessageHandleManifestCorrect) {
        throw r.a("Receiver: none of the subclasses of PushMessageReceiver is enabled or defined.")
    }
    PushClientHolder.getInstance(context).checkAssemblePush(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_HUAWEI)
    PushClientHolder.getInstance(context).checkAssemblePush(com.xiaomi.mipush.sdk.d.ASSEMBLE_PUSH_FTOS)
}

/**
 * Requires the package to define its own MIPUSH_RECEIVE permission and to request it together with
 * four platform permissions. Matched names are removed from the required set, so an empty set
 * means success.
 */
fun checkPermissions(context: Context?, packageInfo: PackageInfo) {
    val arrayList: MutableSet<String?> = HashSet()
    arrayList.addAll(
        listOf(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            (context!!.packageName + ".permission.MIPUSH_RECEIVE"),
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.VIBRATE"
        )
    )
    val targetAuthorityName =
        (context!!.packageName + ".permission.MIPUSH_RECEIVE")
    // A null permissions array, or one without the package's own permission, falls through to the
    // undefined-permission error.
    packageInfo.permissions?.forEach { p ->
        if (targetAuthorityName == p.name) {
            // Returns as soon as the last required name is found. Duplicates in the requested list
            // do no harm, because a name is removed only while it is still in the set.
            packageInfo.requestedPermissions?.forEach {
                if (!TextUtils.isEmpty(it) && arrayList.contains(it)) {
                    arrayList.remove(it);
                    if (arrayList.isEmpty()) {
                        return
                    }
                }
            }
            // Only one missing name is reported, taken from HashSet iteration order. Example:
            // requesting only INTERNET and VIBRATE leaves three names, and any one of them is
            // named. A null requestedPermissions leaves all five.
            if (!arrayList.isEmpty()) {
                throw r.a(
                    java.lang.String.format(
                        "<uses-permission android:name=\"%1\$s\"/> is missing in AndroidManifest.",
                        arrayList.iterator().next()
                    )
                )
            }
            return
        }
    }
    throw r.a(
        java.lang.String.format(
            "<permission android:name=\"%1\$s\" .../> is undefined in AndroidManifest.",
            targetAuthorityName
        )
    )
}


/**
 * Logs at error level under the prefixed tag.
 */
fun logError(t: String, msg: String) {
    Log.e(securityLogTag(t), msg)
}

/**
 * Logs at info level under the same prefixed tag.
 */
fun logInfo(t: String, msg: String) {
    Log.i(securityLogTag(t), msg)
}

/**
 * A null result fails the non-null check, and a result that is not a Scheduler fails the cast.
 * Both happen inside the try, so they are rethrown through ExceptionHelper.wrapOrThrow like any
 * exception from call().
 */
fun callScheduler(callable: Callable<*>): Scheduler {
    try {
        val result = callable.call()
        ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
        return result as Scheduler
    } catch (throwable: Throwable) {
        throw ExceptionHelper.wrapOrThrow(throwable)
    }
}

/**
 * A null receiver is a no-op. An IOException is logged without its details and swallowed, while
 * any other exception still propagates.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            this.close()
        } catch (e: IOException) {
            Log.e("IOUtil", "closeSecure IOException")
        }
    }
}

/**
 * Returns null for a null or empty path, and an empty list when the folder does not exist or
 * listFiles returns null. Only files directly inside dir are scanned. They are filtered by
 * selection mode, then empty files and files whose probed duration is zero are dropped.
 */
fun listMediaFiles(context: Context?, dir: String?): ArrayList<LocalMedia>? {
    if (TextUtils.isEmpty(dir)) {
        return null
    }
    val data = ArrayList<LocalMedia>()
    val folder = File(dir!!)
    if (folder.exists()) {
        val files = folder.listFiles(MediaFileFilter(1));
        if (files == null) return data
        // The selection settings are read once for the whole scan.
        val config = ApiClient.getInstance().lastItem;
        // If MD5 is unavailable, md stays null and each file's modification time in seconds is
        // used for the md5 value instead.
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        }
        for (file in files) {
            val mimeType = y_2.h(file.absolutePath);
            // Modes 1, 2 and 3 each require their own y_2 predicate on the MIME type. When the
            // matching list (names, suffixes or types) is non-empty, the type must also be in it;
            // any other mode applies no type filter here. Example: mode 2 with an empty suffixes
            // list keeps every file for which y_2.q is true.
            if (config.selectionMode == 1) {
                if (!y_2.p(mimeType)) {
                    continue;
                }
                if (config.names != null && config.names.size > 0 && !config.names.contains(mimeType)) {
                    continue;
                }
            } else if (config.selectionMode == 2) {
                if (!y_2.q(mimeType)) {
                    continue;
                }
                if (config.suffixes != null && config.suffixes.size > 0 && !config.suffixes.contains(mimeType)) {
                    continue;
                }
            } else if (config.selectionMode == 3) {
                if (!y_2.l(mimeType)) {
                    continue;
                }
                if (config.types != null && config.types.size > 0 && !config.types.contains(mimeType)) {
                    continue;
                }
            }
            // Files for which y_2.n holds are excluded in every mode.
            if (y_2.n(mimeType)) {
                continue;
            }
            val absolutePath = file.absolutePath;
            val length = file.length();
            // Empty files are skipped; length() also returns 0 for a file that disappeared during
            // the scan.
            if (length <= 0) {
                continue;
            }
            // digest() resets md, so each value depends only on that file's path. BigInteger(1,
            // ...).toLong() keeps the low 64 bits of the 128-bit digest, so the value can be
            // negative and different paths can collide.
            val md5 = if (md != null) {
                md!!.update(absolutePath.toByteArray());
                BigInteger(1, md!!.digest()).toLong();
            } else {
                file.lastModified() / 1000;
            }
            val bucketId = AppUtils.safeParseLong(folder.name.hashCode());
            // lastModified is in milliseconds; integer division drops the sub-second part.
            val dateModified = file.lastModified() / 1000;
            var duration: Long = 0;
            var width = 0;
            var height = 0;
            // Dimensions and duration come from one of three probes, chosen by the same predicates
            // as the filter. The last branch leaves duration at 0.
            if (y_2.q(mimeType)) {
                val arg = y_2.j(context, absolutePath);
                width = (arg.width);
                height = (arg.height);
                duration = (arg.duration);
            } else if (y_2.l(mimeType)) {
                val arg = y_2.f(context, absolutePath);
                width = (arg.width);
                height = (arg.height);
                duration = (arg.duration);
            } else {
                val arg = y_2.g(context, absolutePath);
                width = (arg.width);
                height = (arg.height);
            }
            // Only for the two types that get a duration does a zero duration skip the file; other
            // files keep duration 0.
            if (y_2.q(mimeType) || y_2.l(mimeType)) {
                if (duration == 0L) {
                    continue;
                }
            }

            val media = LocalMedia();
            media.D = -1L;
            media.a = md5;
            media.b = absolutePath;
            media.c = absolutePath;
            media.B = file.name;
            media.C = folder.name;
            media.j = duration;
            media.p = config.selectionMode;
            media.o = mimeType;
            media.s = width;
            media.t = height;
            media.z_3 = length;
            media.D = bucketId;
            media.E = dateModified;
            // The path is stored here only when SdkVersion.isAndroidQ() is true, otherwise null.
            media.i = if (SdkVersion.isAndroidQ()) absolutePath else null;
            data.add(media);
        }
    }
    return data;
}


/**
 * Returns null when the scan yields null or no entries. Otherwise it sorts the list in place with
 * MediaComparator(0) and builds the folder from the first sorted entry plus the count, and the
 * folder keeps that same list instance.
 */
fun buildMediaFolder(context: Context?, dir: String?): LocalMediaFolder? {
    val data: ArrayList<LocalMedia>? = listMediaFiles(context, dir)
    if (data != null && data.size > 0) {
        Collections.sort(data, MediaComparator(0))
        val firstLocalMedia = data.get(0)
        val localMediaFolder = LocalMediaFolder()
        localMediaFolder.b = firstLocalMedia.C
        localMediaFolder.c = firstLocalMedia.b
        localMediaFolder.d = firstLocalMedia.o
        localMediaFolder.a = firstLocalMedia.D
        localMediaFolder.e = data.size
        localMediaFolder.g = data
        return localMediaFolder
    }
    return null;
}

/**
 * Prints the error and then hands it to the current thread's uncaught-exception handler. A null
 * error becomes a NullPointerException; the listed RxJava and common runtime types pass through
 * unchanged, and anything else is wrapped in UndeliverableException. Example: an IOException
 * arrives wrapped, while an IllegalStateException arrives as is.
 */
fun reportUndeliverable(uncaughtException: Throwable?) {
    var uncaughtException = uncaughtException
    if (uncaughtException == null) {
        uncaughtException = NullPointerException(
            "onError called with null. Null values are generally not allowed in 2.x operators and sources."
        )
    } else if (uncaughtException !is OnErrorNotImplementedException &&
        uncaughtException !is MissingBackpressureException &&
        uncaughtException !is IllegalStateException &&
        uncaughtException !is NullPointerException &&
        uncaughtException !is IllegalArgumentException &&
        uncaughtException !is CompositeException
    ) {
        uncaughtException = UndeliverableException(uncaughtException)
    }
    uncaughtException!!.printStackTrace();
    val currentThread = Thread.currentThread()
    val handler = currentThread.uncaughtExceptionHandler
    handler.uncaughtException(currentThread, uncaughtException)
}

/**
 * Callback with a single method that receives a String.
 */
abstract class StringCallback {
    abstract fun call(value: String)
}
