/*
 * Collects stateless helpers plus two cached values shared across callers: a lazily created
 * preferences handle and a memoized receiver lookup result. Several helpers read the
 * application-wide MainClass state, either its singleton instance or its shared activity list, so
 * they only work once that state is populated. The push helpers build MiPush command and message
 * objects and hand them to the SDK's receiver within the same call. The parsing helpers turn bad
 * input into zero or empty values instead of throwing, except for the Vorbis header check, which
 * throws unless asked to stay quiet.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.TypedValue
import com.google.android.exoplayer2.ParserException
import com.torrozo.app.HomeActivity
import com.torrozo.app.MainClass
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushServiceReceiver
import com.xiaomi.push.io_2
import com.xiaomi.push.je
import logging.Logger
import com.google.android.exoplayer2.util.ParsableByteArray
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object AppUtils {
    /**
     * Set only by getSharedPrefs, and reused by every later call.
     */
    var preferences: SharedPreferences? = null

    // 0 = not checked yet, 1 = receiver found (or lookup failed), 2 = receiver not found
    var receiverState = 0

    /**
     * The package name is padded with zero characters and cut to exactly 24 characters. For
     * example, "com.a" gets 19 zeros appended, and a name longer than 24 characters is truncated.
     * If the instance lookup throws, the key consists only of padding.
     */
    fun getPackageKey(): String {
        var t = ""
        try {
            t = getMainInstance().applicationContext.packageName
        } catch (e: Throwable) {
            Logger.log(e)
        }
        return (t + "0000000000000000000000000000").substring(0, 24)
    }

    @JvmStatic
    fun readFileToString(path: String, fileName: String): String? {
        var bufferedReader: BufferedReader? = null
        val sb = StringBuilder()
        try {
            val configFile = File(path, fileName)
            if (!configFile.exists()) return null
            bufferedReader = BufferedReader(InputStreamReader(FileInputStream(configFile), "UTF-8"))
            while (true) {
                sb.append(bufferedReader!!.readLine() ?: break)
            }
        } catch (e: IOException) {
        } finally {
            // Close is attempted even if the reader was never opened; any error it raises is
            // discarded.
            try {
                bufferedReader!!.close()
            } catch (t: Throwable) {
            }
        }
        return sb.toString()
    }

    /**
     * Synchronized so that concurrent first calls create the handle only once. It lives in
     * device-protected storage, and the context passed on later calls is ignored.
     */
    @Synchronized
    fun getSharedPrefs(context: Context): SharedPreferences {
        if (preferences == null) preferences = context.createDeviceProtectedStorageContext()
            .getSharedPreferences("aegis", Context.MODE_PRIVATE)
        return preferences!!
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
            val activities = MainClass.sharedList
            // The last entry of the shared list is taken as the top activity.
            return if (activities.isEmpty()) null else activities[activities.size - 1] as Activity?
        }

    fun dipToPx(context: Context, dip: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun getHomeActivity(): Activity? {
            val activities = MainClass.sharedList as List<Activity>
            // Matches the exact class, so subclasses of HomeActivity are not returned.
            for (activity in activities) if (activity.javaClass == HomeActivity::class.java) return activity
            return null
        }

    fun createCommandMessage(
        command: String?,
        arguments: List<String>?,
        resultCode: Long,
        reason: String?,
        category: String?,
        autoMarkPkgs: List<String>?
    ): MiPushCommandMessage {
        val message = MiPushCommandMessage()
        message.setCommand(command)
        message.setCommandArguments(arguments)
        message.setResultCode(resultCode)
        message.setReason(reason)
        message.setCategory(category)
        message.setAutoMarkPkgs(autoMarkPkgs)
        return message
    }

    fun createPushMessage(
        pushMessage: je,
        mAppMessage: io_2?,
        notified: Boolean
    ): MiPushMessage {
        val miPushMessage = MiPushMessage()
        miPushMessage.setMessageId(pushMessage.a_5())
        // The message type comes from the first non-empty field, checked in this order: alias
        // gives 1, topic gives 2, user account gives 3, and none gives 0.
        if (!TextUtils.isEmpty(pushMessage.d_4())) {
            miPushMessage.setMessageType(1)
            miPushMessage.setAlias(pushMessage.d_4())
        } else if (!TextUtils.isEmpty(pushMessage.c_4())) {
            miPushMessage.setMessageType(2)
            miPushMessage.setTopic(pushMessage.c_4())
        } else if (!TextUtils.isEmpty(pushMessage.f_3())) {
            miPushMessage.setMessageType(3)
            miPushMessage.setUserAccount(pushMessage.f_3())
        } else {
            miPushMessage.setMessageType(0)
        }
        miPushMessage.setCategory(pushMessage.e_3())
        if (pushMessage.a_6() != null) {
            miPushMessage.setContent(pushMessage.a_6().c_4())
        }
        // The app message only fills a message id or topic that is still empty, but it always
        // overwrites the description, title, notify settings, pass-through and extra.
        if (mAppMessage != null) {
            if (TextUtils.isEmpty(miPushMessage.getMessageId())) miPushMessage.setMessageId(
                mAppMessage.a_5()
            )
            if (TextUtils.isEmpty(miPushMessage.getTopic())) miPushMessage.setTopic(mAppMessage.b_4())
            miPushMessage.setDescription(mAppMessage.d_4())
            miPushMessage.setTitle(mAppMessage.c_4())
            miPushMessage.setNotifyType(mAppMessage.a_8())
            miPushMessage.setNotifyId(mAppMessage.c_5())
            miPushMessage.setPassThrough(mAppMessage.b_5())
            miPushMessage.setExtra(mAppMessage.a_9())
        }
        miPushMessage.setNotified(notified)
        return miPushMessage
    }

    fun dipToPxInt(dip: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun getMainInstance(): MainClass {
        // Throws if MainClass.instance has not been set yet.
        return MainClass.instance!!
    }

    fun getReceiverState(context: Context): Int {
        // The query runs only on the first call; a result of 1 or 2 is cached for the life of the
        // process. A failed query counts as found.
        if (receiverState == 0) {
            val receiver =
                Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            receiver.setClassName(context.packageName, "com.xiaomi.mipush.sdk.PushServiceReceiver")
            val pm = context.packageManager
            receiverState = try {
                val receivers = pm.queryBroadcastReceivers(
                    receiver, PackageManager.GET_INTENT_FILTERS
                )
                if (receivers == null || receivers.isEmpty()) 2 else 1
            } catch (e: Exception) {
                1
            }
        }
        return receiverState
    }

    fun dispatchCommand(context: Context, cmd: MiPushCommandMessage) {
        val receiver = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
        receiver.setPackage(context.packageName)
        receiver.putExtra("message_type", 3)
        receiver.putExtra("key_command", cmd)
        // Calls onReceive directly on a fresh receiver instance, so no broadcast is sent and
        // handling happens synchronously on the caller's thread.
        PushServiceReceiver().onReceive(context, receiver)
    }

    fun safeParseDouble(str: String?): Double {
        var result: Double
        try {
            // A null input becomes the text "null", which fails to parse and yields 0.0. The trim
            // removes spaces and control characters.
            result = str.toString().trim { it <= ' ' }.toDouble()
        } catch (e: Exception) {
            result = 0.0
        }
        return result
    }

    fun safeParseInt(o: Any?): Int {
        var result = 0
        if (o != null) try {
            val value = o.toString().trim { it <= ' ' }
            /* 以下处理整数类型被解析成float问题 */if (value.contains(".")) {
                val ss = value.substring(
                    0, value.lastIndexOf(".")
                )
                result = ss.toInt()
            } else {
                result = value.toInt()
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun safeParseLong(o: Any?): Long {
        var result: Long = 0
        if (o != null) try {
            var s: String? = o.toString().trim { it <= ' ' }
            // Drops everything after the last dot, so "42.9" gives 42; any parse failure leaves 0.
            if (s != null && s.contains(".")) s = s.substring(0, s.lastIndexOf("."))
            result = s!!.toLong()
        } catch (e: Exception) {
        }
        return result
    }

    fun numberToString(number: Number?): String {
        return try {
            // A null number throws here and is turned into an empty string.
            number!!.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @Throws(ParserException::class)
    fun checkVorbisHeader(headerType: Int, wrap: ParsableByteArray, quiet: Boolean): Boolean {
        // Seven bytes are needed: one for the header type and six for the characters "vorbis".
        if (wrap.bytesLeft() < 7) {
            if (!quiet) {
                throw ParserException("too short header: " + wrap.bytesLeft())
            }
            return false
        }
        if (wrap.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParserException("expected header type " + Integer.toHexString(headerType))
            }
            return false
        }
        // Each comparison consumes a byte and the chain stops at the first mismatch, so the read
        // position ends just after the failing byte.
        if (wrap.readUnsignedByte() == 'v'.code && wrap.readUnsignedByte() == 'o'.code && (wrap.readUnsignedByte() == 'r'.code) && wrap.readUnsignedByte() == 'b'.code && wrap.readUnsignedByte() == 'i'.code && wrap.readUnsignedByte() == 's'.code) {
            return true
        }
        // In quiet mode every failure returns false instead of throwing.
        if (!quiet) {
            throw ParserException("expected characters 'vorbis'")
        }
        return false
    }
}
