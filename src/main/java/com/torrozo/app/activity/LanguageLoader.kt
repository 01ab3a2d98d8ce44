/*
 * Loads a JSON text on a background thread and hands it to one screen or fragment. run casts
 * target to the class that type selects and reads the whole text from the assets or the network.
 * It writes the text into one field of that target, then posts a message to the target's Handler,
 * so the receiver should read the field only after the message arrives. Read errors are printed
 * and swallowed, so the message is still sent with an empty or partial text. run leaves the
 * caller's thread only when the loader is started with start().
 */
package com.torrozo.app.activity

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import com.torrozo.app.fragment.HomeFragment
import com.torrozo.app.utils.LocalManageUtil
import http.GatewayInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import logging.AppLogger
import worker.TaskWorker
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

// Reads a JSON text on its own thread, stores it on the target and notifies the
//   target's handler. type picks the target:
//   - 0 = CountryListActivity, reads "country.json" from the assets.
//   - 1 = MyAccountActivity, 2 = OnboardingWelcomeActivity,
//     4 = SteySupportSettingActivity, 5 = UserPreferredLanguageActivity,
//     6 = HomeFragment: each reads the asset file named by the target.
//   - 3 = SteyFitActivity, downloads the remote JSON for the app language.
//   - 7 = runs a TaskWorker until it reports that it is done.
//   - any other value invokes the given block.
class LanguageLoader(val target: Any, val type: Int) : Thread() {
    override fun run() {
        // type decides both the cast and the branch. A target of another class throws
        // ClassCastException here and ends the thread without a message.
        when (type) {
            0 -> {
                val b: CountryListActivity = target as CountryListActivity
                val handler: Handler = b.handler
                // Lines are appended without their terminators. In valid JSON, line breaks only
                // sit between tokens, so the joined text parses the same.
                val builder: StringBuilder = StringBuilder()
                try {
                    val `is`: InputStream = b.getAssets().open("country.json")
                    val isr: InputStreamReader = InputStreamReader(`is`)
                    val br: BufferedReader = BufferedReader(isr)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // If open or a read throws IOException, whatever was appended before the failure
                // is still stored and the message still sent. For example, a missing country.json
                // yields an empty string.
                val jsonString: String = builder.toString()
                b.selectedCountryCode = jsonString
                handler.sendMessage(handler.obtainMessage(0))
            }

            1 -> {
                val b: MyAccountActivity = target as MyAccountActivity
                val uiHandler: Handler = b.uiHandler
                // languageFile must be non-null before start. The !! sits outside the try, so a
                // null ends the thread with a NullPointerException and no message is sent.
                val filePath: String = b.languageFile!!
                val builder: StringBuilder = StringBuilder()
                try {
                    val `is`: InputStream = b.getAssets().open(filePath)
                    val isr: InputStreamReader = InputStreamReader(`is`)
                    val br: BufferedReader = BufferedReader(isr)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonString: String = builder.toString()
                b.languageCode = jsonString
                uiHandler.sendMessage(uiHandler.obtainMessage(0))
            }

            2 -> {
                val b: OnboardingWelcomeActivity = target as OnboardingWelcomeActivity
                val handler: Handler = b.handler
                val fileName: String? = b.nationalityFileName
                val builder: StringBuilder = StringBuilder()
                try {
                    val assetManager: AssetManager? = b.getAssets()
                    var `is`: InputStream? = null
                    if (assetManager != null) {
                        // fileName is dereferenced only when the activity returns an AssetManager.
                        // A null name raises NullPointerException, which is not an IOException and
                        // so escapes the catch.
                        `is` = assetManager.open(fileName!!)
                    }
                    val inputStreamReader: InputStreamReader = InputStreamReader(`is`)
                    val br: BufferedReader = BufferedReader(inputStreamReader)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonString: String = builder.toString()
                b.displayName = jsonString
                handler.sendMessage(handler.obtainMessage(0))
            }

            3 -> {
                val b: SteyFitActivity = target as SteyFitActivity
                val mainHandler: Handler = b.mainHandler
                // Only exactly "zh" selects the Chinese file. Any other value, including a
                // region-qualified code such as "zh-CN", gets the English file.
                val language: String =
                    if ("zh" == LocalManageUtil.getAppLanguage(b))
                        "https://files.example/fit/zh.json"
                    else
                        "https://files.example/fit/en.json"
                val json: StringBuilder = StringBuilder()
                try {
                    // A configured gateway (http.GatewayInterceptor) serves the file in place of its host.
                    val uri: URL = GatewayInterceptor.rewrite(language.toHttpUrl()).toUrl()
                    val con: URLConnection = uri.openConnection()
                    val `is`: InputStream = con.getInputStream()
                    // The download is decoded as UTF-8 explicitly, while the asset branches use
                    // the platform default charset.
                    val isr: InputStreamReader = InputStreamReader(`is`, "UTF-8")
                    val reader: BufferedReader = BufferedReader(isr)
                    // use closes the reader, and with it the connection stream, whether the loop
                    // ends normally or throws.
                    reader.use {
                        var line: String?
                        while ((reader.readLine().also { line = it }) != null) {
                            json.append(line)
                        }
                    }
                } catch (e: MalformedURLException) {
                    // MalformedURLException is a subclass of IOException, so it must be caught
                    // first. Both handlers keep json as read so far.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonStr: String = json.toString()
                // Stored and delivered even when the download failed and the text is empty.
                b.videoUrl = jsonStr
                mainHandler.sendMessage(mainHandler.obtainMessage(0))
            }

            4 -> {
                val b: SteySupportSettingActivity =
                    target as SteySupportSettingActivity
                val mainHandler: Handler = b.mainHandler
                val fileName: String = b.languagesFileName!!
                val builder: StringBuilder = StringBuilder()
                try {
                    val `is`: InputStream = b.getAssets().open(fileName)
                    val isr: InputStreamReader = InputStreamReader(`is`)
                    val br: BufferedReader = BufferedReader(isr)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonString: String = builder.toString()
                b.preferredLocale = jsonString
                // The whole text is written to the debug log before the handler is notified.
                AppLogger.d("run: " + jsonString)
                // This branch posts what 1, not 0, so its handler must dispatch on that code.
                mainHandler.sendMessage(mainHandler.obtainMessage(1))
            }

            5 -> {
                val b: UserPreferredLanguageActivity =
                    target as UserPreferredLanguageActivity
                val handler: Handler = b.looperHandler
                val filePath: String = b.languagesFileName!!
                val builder: StringBuilder = StringBuilder()
                try {
                    val `is`: InputStream = b.getAssets().open(filePath)
                    val isr: InputStreamReader = InputStreamReader(`is`)
                    val br: BufferedReader = BufferedReader(isr)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonString: String = builder.toString()
                b.searchKeyword = jsonString
                handler.sendMessage(handler.obtainMessage(0))
            }

            6 -> {
                val b: HomeFragment = target as HomeFragment
                val delayHandler: Handler = b.delayHandler
                val fileName: String? = b.nationalityFileName
                val builder: StringBuilder = StringBuilder()
                try {
                    // getContext is null when the fragment is not attached. Then no stream is
                    // opened, the elvis below throws IOException, and an empty lastTag is still
                    // stored and delivered.
                    val context: Context? = b.getContext()
                    var `is`: InputStream? = null
                    val assetManager: AssetManager? = context?.getAssets()
                    if (assetManager != null) {
                        `is` = assetManager.open(fileName!!)
                    }
                    val inputStreamReader: InputStreamReader =
                        InputStreamReader(`is` ?: throw IOException("No context"))
                    val br: BufferedReader = BufferedReader(inputStreamReader)
                    var line: String?
                    while ((br.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val jsonString: String = builder.toString()
                b.lastTag = jsonString
                delayHandler.sendMessage(delayHandler.obtainMessage(0))
            }

            7 -> {
                // The worker is drained on this thread: processNextTask is called again and again
                // until it returns false, and then the thread ends.
                val worker: TaskWorker = target as TaskWorker
                try {
                    while (worker.processNextTask()) {
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is rethrown unchecked, so the thread ends with an uncaught
                    // exception instead of returning quietly.
                    throw IllegalStateException(e)
                }
            }

            else -> (target as () -> Any?).invoke()
        }
    }

    /**
     * Type 8 has no branch of its own, so run falls to else and invokes block on this thread. For
     * example, LanguageLoader { work() }.start() runs work() off the caller's thread.
     */
    constructor(block: () -> Any?) : this(block, 8)
}
