/*
 * Runs one callback picked by a kind code, on whatever thread executes it. The constructor fixes
 * the kind, a target and an argument, and run casts both values to the types that kind expects
 * before acting on them. Kinds 0 and 1 forward to a player listener, and kinds 2 to 14 reach a
 * library lambda body, most of them through libraryLambda. The remaining kinds drive app screens:
 * appending list pages, sending a payment result to a handler, returning a chosen language, saving
 * a downloaded image, or passing JSON to a web view.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Message
import android.view.Surface
import android.view.View
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import com.alipay.sdk.app.PayTask
import com.geetest.captcha.g0_2
import com.geetest.captcha.views.a_2
import com.geetest.captcha.x
import com.google.android.exoplayer2.Format
import com.hjq.toast.Toaster
import com.torrozo.app.activity.HotelListActivity
import com.torrozo.app.activity.MyBuzzActivity
import com.torrozo.app.activity.MyWorkOrderActivity
import com.torrozo.app.activity.PayBookingActivity
import com.torrozo.app.activity.PayServiceActivity
import com.torrozo.app.activity.SplashActivity
import com.torrozo.app.activity.SteySupportActivity
import com.torrozo.app.activity.UserPreferredLanguageActivity
import com.torrozo.app.activity.WebViewActivity
import com.torrozo.app.activity.WebViewGameActivity
import com.torrozo.app.chat.MessageSend
import com.torrozo.app.databinding.ActivityWebViewBinding
import com.torrozo.app.databinding.ActivityWebViewGameBinding
import com.torrozo.app.entity.BuzzListBean
import com.torrozo.app.entity.MaintenanceListResponse
import com.torrozo.app.entity.PreferredLanguage
import com.torrozo.app.jsbridge.RequestData
import com.torrozo.app.jsbridge.ResponseData
import com.torrozo.app.utils.GsonUtil
import com.torrozo.app.utils.UiUtils
import logging.AppLogger
import app.media.ListenerHolder
import app.player.PlayerListener
import app.text.StringFormatter
import io.crossbar.autobahn.wamp.Session
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer
import java.util.function.Function

/**
 * target and argument stay untyped until their branch runs, so a caller that pairs a kind with the
 * wrong types gets a ClassCastException from run and not from the constructor; any kind outside 0
 * to 28 falls to the last branch.
 */
class DispatchTask(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Both player kinds cast the holder's listener to PlayerListener, so a holder carrying
            // any other listener type fails here.
            0 -> ((target as ListenerHolder).listener as PlayerListener).handleSurface(argument as Surface)
            1 -> ((target as ListenerHolder).listener as PlayerListener).handleFormat(argument as Format)
            // Static lambda bodies get a null receiver and take target and argument as their
            // parameters (kinds 2, 6, 11 to 14); instance bodies use target as the receiver.
            2 -> libraryLambda(Threads::class.java, "lambda\$runOnMainSync\$0", null, target as Runnable, argument as CountDownLatch)
            3 -> libraryLambda(DualSurfaceProcessor::class.java, "lambda\$onInputSurface\$1", target as DualSurfaceProcessor, argument as SurfaceRequest)
            4 -> libraryLambda(DualSurfaceProcessor::class.java, "lambda\$onOutputSurface\$3", target as DualSurfaceProcessor, argument as SurfaceOutput)
            5 -> libraryLambda(AudioSource::class.java, "lambda\$setBufferProvider\$0", target as AudioSource, argument as BufferProvider<*>)
            6 -> libraryLambda(AudioSource::class.java, "lambda\$notifyError\$8", null, target as AudioSource.AudioSourceCallback, argument as Throwable)
            7 -> libraryLambda(AudioSource::class.java, "lambda\$release\$4", target as AudioSource, argument as CallbackToFutureAdapter.Completer<*>)
            8 -> libraryLambda(AudioSource::class.java, "lambda\$postMaxAmplitude\$11", target as AudioSource, argument as AudioSource.AudioSourceCallback)
            9 -> libraryLambda(ViewTransition::class.java, "lambda\$applyTransition\$0", target as ViewTransition, argument as Array<View>)
            10 -> libraryLambda(ResourcesCompat.FontCallback::class.java, "lambda\$callbackSuccessAsync\$0", target as ResourcesCompat.FontCallback, argument as Typeface)
            // Kinds 11 and 12 find their owner class by name at run time, so Class.forName throws
            // ClassNotFoundException if that class is absent; kind 11 passes target uncast and
            // kind 12 passes argument uncast.
            11 -> libraryLambda(Class.forName("androidx.lifecycle.DispatchQueue"), "dispatchAndEnqueue\$lambda\$2\$lambda\$1", null, target, argument as Runnable)
            12 -> libraryLambda(Class.forName("androidx.room.TransactionExecutor"), "execute\$lambda\$1\$lambda\$0", null, target as Runnable, argument)
            13 -> libraryLambda(Session::class.java, "lambda\$onMessage\$10", null, target as Consumer<Any?>, argument)
            14 -> libraryLambda(Session::class.java, "lambda\$onMessage\$11", null, target as Function<Any?, Any?>, argument)
            15 -> com.geetest.captcha.e.a(target as com.geetest.captcha.e, argument as com.geetest.captcha.l_2)
            16 -> a_2.b.a.a(target as a_2.b, argument as String)
            17 -> x.a(target as x, argument as String)
            18 -> {
                val buzzBean = target as BuzzListBean?
                val activity = argument as MyBuzzActivity
                // A null bean, data or buzz list ends run here with nothing added; an empty list
                // still gets through, is added, and completes the load-more state.
                val buzzes = buzzBean?.data?.buzzes ?: return
                activity.adapter!!.addData(buzzBean.data.buzzes)
                activity.adapter!!.loadMoreComplete()
            }
            19 -> {
                val workOrderList = target as MaintenanceListResponse?
                val activity = argument as MyWorkOrderActivity
                // Unlike kind 18, an empty work-order list is also skipped, so loadMoreComplete is
                // not called for an empty page.
                if (workOrderList != null && workOrderList.data != null && workOrderList.data.workOrders != null && !workOrderList.data.workOrders.isEmpty()) {
                    activity.mAdapter.addData(workOrderList.data.workOrders)
                    activity.mAdapter.loadMoreComplete()
                }
            }
            20 -> {
                val activity = target as PayBookingActivity
                val orderInfo = argument as String
                val result = PayTask(activity).payV2(orderInfo, true)
                val msg = Message()
                // The handler tells this result apart by the activity's pollStart value in what,
                // and receives the payV2 result as obj.
                msg.what = activity.pollStart
                msg.obj = result
                activity.handler.sendMessage(msg)
            }
            21 -> {
                val activity = target as PayServiceActivity
                val orderInfo = argument as String
                // Same flow as kind 20, but the code comes from initialCount and the message goes
                // to uiHandler.
                val result = PayTask(activity).payV2(orderInfo, true)
                val msg = Message()
                msg.what = activity.initialCount
                msg.obj = result
                activity.uiHandler.sendMessage(msg)
            }
            22 -> {
                val activity = target as SplashActivity
                val intent = argument as Intent
                activity.handleIntent(intent)
            }
            23 -> {
                val activity = target as SteySupportActivity
                val msg = argument as MessageSend
                // Requests the message status over the socket bus, stamped with the current
                // instant in ISO-8601 text, and then marks the message send_failed locally without
                // waiting for any reply.
                activity.webSocketBus.sendMessage(
                    com.torrozo.app.chat.MessageGetStatus(
                        "get_message_status",
                        msg.fromAccountId,
                        msg.toAccountId,
                        msg.messageId,
                        Instant.now().toString()
                    )
                )
                // A null messageId is still sent in the request above but skips the local status
                // update.
                msg.messageId?.let {
                    activity.getChatViewModel().updateMessageStatus("send_failed", it)
                }
            }
            24 -> {
                val activity = target as UserPreferredLanguageActivity
                val language = argument as PreferredLanguage
                UiUtils.cancel()
                // The caller must read the chosen language from the extra key data; UiUtils.cancel
                // runs before the result is set.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", language))
                activity.finish()
            }
            25 -> {
                val activity = target as WebViewActivity
                val file = argument as File
                // The media-scan broadcast carries the file's URI so the system can index the
                // saved file before the toast appears.
                activity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
                Toaster.show("保存成功")
            }
            26 -> {
                val activity = target as WebViewActivity
                val url = argument as String
                try {
                    val conn = URL(url).openConnection() as HttpURLConnection
                    // Reading contentLength already opens the connection, so the explicit connect
                    // that follows has no further effect; a length of -1 means the server gave
                    // none.
                    val fis = conn.contentLength
                    conn.connect()
                    val instream = conn.getInputStream()
                    // an unknown content length (-1) is not a valid buffer size
                    val bis = if (fis > 0) BufferedInputStream(instream, fis) else BufferedInputStream(instream)
                    val image = BitmapFactory.decodeStream(bis)
                    bis.close()
                    instream.close()
                    // decodeStream returns null for bytes it cannot decode, and that case ends
                    // silently, while network and stream errors go to the catch.
                    if (image != null) {
                        activity.saveBitmap(image)
                    }
                } catch (e: Exception) {
                    activity.runOnUiThread(androidx.camera.core.processing.i_2(16))
                    e.printStackTrace()
                }
            }
            27 -> {
                val activity = target as WebViewActivity
                val resp = argument as ResponseData?
                val webView = (activity.binding as ActivityWebViewBinding).webView
                // Gson turns a null resp into the text null, so the script still runs with null as
                // its payload.
                val dataStr = com.google.gson.Gson().toJson(resp)
                val callback = g0_2(2)
                val js = StringFormatter.surround("javascript:window.JSEventHandler.call('console', '", dataStr, "')")
                AppLogger.logger.d(StringFormatter.concat("callJsEventHandler: ", js))
                try {
                    // Script errors thrown by the call are only printed; kind 27 and the last
                    // branch differ only in the activity type, binding type and callback argument.
                    webView.evaluateJavascript(js, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            28 -> {
                val data = target as String
                val context = argument as WebViewGameActivity
                try {
                    // target holds JSON text; if parsing fails, the trace is printed and no screen
                    // opens, otherwise the hotel list opens with isExclusive true and the parsed
                    // promoCode.
                    val requestData = GsonUtil.create().b(RequestData::class.java, data) as RequestData
                    val intent = Intent(context, HotelListActivity::class.java)
                        .putExtra("isExclusive", true)
                        .putExtra("promoCode", requestData.promoCode)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every unmatched kind lands here, so an unexpected code is treated as a web-game
                // response and fails on this cast unless target is a WebViewGameActivity.
                val activity = target as WebViewGameActivity
                val resp = argument as ResponseData?
                val webView = (activity.binding as ActivityWebViewGameBinding).webView
                val dataStr = com.google.gson.Gson().toJson(resp)
                val callback = g0_2(4)
                val js = StringFormatter.surround("javascript:window.JSEventHandler.call('console', '", dataStr, "')")
                AppLogger.logger.d(StringFormatter.concat("callJsEventHandler: ", js))
                try {
                    webView.evaluateJavascript(js, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

// Kinds 2 to 14 (and h_2's attachCompleter/onCancel) run a served library's private lambda body. The
// minified static accessors the first commit calls (Threads.a, AudioSource.d, ...) are not in the
// served builds, so the body is reached by its own name; an exception it throws is rethrown as is.
internal fun libraryLambda(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?): Any? {
    // first takes the first declared method with that name, ignoring overloads, and throws
    // NoSuchElementException when none matches.
    val method = owner.declaredMethods.first { it.name == name }
    method.isAccessible = true
    try {
        // Errors raised by reflection itself, such as IllegalArgumentException for a wrong
        // argument count or type, pass through without unwrapping.
        return method.invoke(receiver, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}
