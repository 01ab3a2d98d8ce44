/*
 * Holds one multi-purpose callback class whose fixed `kind` value picks the behaviour of a few of
 * its many interface methods, plus static helpers. Two methods do real work: `findSuffix`
 * binary-searches a newline-separated byte table, and `requestDataReport` starts a
 * `DataReportTask` and polls `ObjectHolder.lastReportResult` until it fills in.
 * `requestDataReport` needs `reportClient` to be set before it is called. Most other overrides are
 * empty or return constants, and `onSuccess` stores and registers a push token.
 */
package app.login2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import animation.ItemAnimation
import app.util.AppUtils
import callback.ErrorCallback
import collection.Emptiable
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.blankj.utilcode.util.DataReportTask
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hihonor.push.sdk.HonorPushCallback
import com.lxj.xpopup.util.DataReportParams
import com.torrozo.app.SessionAccessor
import com.torrozo.app.utils.PushBus
import com.youth.banner.listener.OnPageChangeListener
import extractor.ExtractorInput
import extractor.FixedMediaTimer
import extractor.MediaTimer
import app.text.StringFormatter
import io.reactivex.functions.Consumer
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import logging.AppLogger as AppLog
import phone.NumberGroupChecker
import reader.InputReader
import app.holder.ObjectHolder
import reportmodel.ReportResult
import scale.ScaleRange
import state.SwipeState
import strings.StringUtils
import swipe.SwipeHandler

/**
 * A single class serves as animation, collection factory, push callback and report client; `kind`
 * only matters in `createAnimators` (8), `construct` (3, 4, 5) and `toString` (14).
 */
public class LoginDispatcher(@JvmField val kind: Int) : SwipeHandler, ObjectConstructor<Any>, HonorPushCallback<Any?>,
    Consumer<Any?>, ItemAnimation, OnPageChangeListener, NumberGroupChecker, InputReader, ErrorCallback<Any>,
    ScaleRange, Emptiable {
    companion object {
        /**
         * Marked volatile so a write from one thread is visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: LoginDispatcher? = null

        @JvmField
        var defaultInstance: LoginDispatcher? = null

        /**
         * Must be non-null before `requestDataReport` runs, because that method dereferences it
         * with `!!`.
         */
        @JvmField
        var reportClient: ObjectHolder? = null

        // Binary search over the newline-separated entries of `bytes` for the entry equal to
        // the labels joined with dots, starting at `labelIndex`.
        @JvmStatic
        fun findSuffix(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // `low` and `high` are byte offsets, not entry indexes, so each probe first snaps to
            // the start of the entry around the midpoint.
            var low = 0
            var high = bytes.size
            while (low < high) {
                var lineBreak = (low + high) / 2
                // Walking back to the previous newline, or to -1 at the start of the array, finds
                // where the probed entry begins.
                while (lineBreak > -1 && bytes[lineBreak] != '\n'.code.toByte()) {
                    lineBreak--
                }
                val start = lineBreak + 1
                var offset = 1
                // The scan starts at offset 1, so every entry must be at least one byte and end in
                // a newline, including the last; without that final newline this loop runs past
                // the array.
                while (bytes[start + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val end = start + offset
                val suffixLength = end - start

                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var suffixByteIndex = 0
                var compareResult: Int
                while (true) {
                    // After a label is used up, a synthetic '.' is compared before the next label,
                    // so labels ["co","uk"] are matched as the bytes of "co.uk".
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    // Bytes are masked to 0..255, so the order is unsigned byte order, and the
                    // table must be sorted that way for the search to work.
                    compareResult = labelByte - (bytes[start + suffixByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    suffixByteIndex++
                    labelByteIndex++
                    if (suffixByteIndex == suffixLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByteIndex = -1
                    expectDot = true
                }
                // A positive result means the key sorts after this entry, so the search moves past
                // it; a negative result falls through to `high = lineBreak`.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // The bytes compared so far are equal, so the longer side decides. Only the
                    // remaining label bytes are added up, with no dots. For "co.uk" against entry
                    // "co.uk", both remainders are 0 and the entry is returned.
                    val suffixBytesLeft = suffixLength - suffixByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    currentLabel++
                    while (currentLabel < labels.size) {
                        labelBytesLeft += labels[currentLabel].size
                        currentLabel++
                    }
                    if (labelBytesLeft >= suffixBytesLeft) {
                        if (labelBytesLeft <= suffixBytesLeft) {
                            return String(bytes, start, suffixLength, StandardCharsets.UTF_8)
                        }
                        // More label bytes remain, so the key is longer and sorts after this
                        // entry.
                        low = end + 1
                        continue
                    }
                }
                // Ending `high` at the entry's leading newline drops this entry and everything
                // after it.
                high = lineBreak
            }
            return null
        }

        // Makes `view` the only child of `viewGroup`, or clears the group when `view` is null.
        @JvmStatic
        public fun showView(viewGroup: ViewGroup, view: View?) {
            if (view == null) {
                viewGroup.removeAllViews()
                return
            }
            // Returning early when the view is already the only child skips a remove and re-add
            // cycle.
            if (viewGroup.childCount == 1 && viewGroup.getChildAt(0) == view) {
                return
            }
            val parent: ViewParent? = view.parent
            // The view is detached from any current parent first, because Android's `addView`
            // throws if the child still has a parent.
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            // Default centered wrap-content params are added only when the view has none, so any
            // params the caller set are kept.
            if (view.layoutParams == null) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                view.layoutParams = params
            }
            viewGroup.removeAllViews()
            viewGroup.addView(view)
        }
    }

    override fun shouldIntercept(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun accept(value: Any?) {}

    override fun createState(): SwipeState {
        throw IllegalStateException("not implemented")
    }

    override fun canSwipe(value: Float): Boolean {
        return false
    }

    override fun getMaxScale(): Float {
        return 1f
    }

    override fun createAnimators(view: View): Array<Animator> {
        when (kind) {
            // Kind 8 scales the view up from half size; every other kind slides it in from the
            // left by the root view's width, so a 1080 px root animates translationX from -1080 to
            // 0.
            8 -> return arrayOf<Animator>(
                ObjectAnimator.ofFloat(view, "scaleX", *floatArrayOf(0.5f, 1f)),
                ObjectAnimator.ofFloat(view, "scaleY", *floatArrayOf(0.5f, 1f))
            )

            else -> return arrayOf<Animator>(
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    *floatArrayOf(-(view.rootView.width.toFloat()), 0f)
                )
            )
        }
    }

    // Checks that the trailing digit groups of the candidate match the expected groups.
    override fun matchesNationalSuffix(
        util: PhoneNumberUtil,
        phoneNumber: Phonenumber.PhoneNumber,
        stringBuilder: StringBuilder, expectedGroups: Array<String>
    ): Boolean {
        // Reads PhoneNumberUtil's private static `NON_DIGITS_PATTERN` by reflection and splits the
        // candidate text into digit groups. A leading '+' gives an empty first group, so "+44 20
        // 7946 0958" becomes ["", "44", "20", "7946", "0958"].
        val groups = (PhoneNumberUtil::class.java.getDeclaredField("NON_DIGITS_PATTERN").apply { isAccessible = true }.get(null) as java.util.regex.Pattern).split(stringBuilder.toString())
        // When the number has an extension, its group is last in the text, so the comparison
        // starts one group earlier.
        var groupIndex = if (phoneNumber.hasExtension()) {
            groups.size - 2
        } else {
            groups.size - 1
        }
        // It returns true at once when there is only one group, or when the last compared group
        // already contains the whole national significant number.
        if (groups.size != 1 && !groups[groupIndex].contains(util.getNationalSignificantNumber(phoneNumber))) {
            var expectedIndex = expectedGroups.size - 1
            // Groups are compared from the end, and expected groups 1..n must match exactly. With
            // expected ["20","7946","0958"], "0958" and "7946" match, then group "20" must end
            // with "20", so the result is true.
            while (expectedIndex > 0 && groupIndex >= 0) {
                if (groups[groupIndex] != expectedGroups[expectedIndex]) {
                    return false
                }
                expectedIndex--
                groupIndex--
            }
            return groupIndex >= 0 && groups[groupIndex].endsWith(expectedGroups[0])
        }
        return true
    }


    override fun getDelay(input: ExtractorInput): Long {
        return -1
    }

    override fun createTimer(): MediaTimer {
        return FixedMediaTimer(Long.MIN_VALUE or 1L)
    }

    override fun getOffset(): Float {
        return 0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Each call returns a new empty container, picked by `kind`; unlisted kinds get an ArrayList.
     */
    override fun construct(): Any {
        return  when (kind) {
            3 -> TreeMap<Any, Any>()
            4 -> LinkedTreeMap<Any, Any>()
            5 -> LinkedHashSet<Any>()
            else -> arrayListOf<Any>()
        }
    }

    override fun getElapsed(position: Long): Long {
        return 0
    }

    /**
     * This blocks the calling thread while it polls; an interrupt during `Thread.sleep` ends it
     * with InterruptedException.
     */
    @Throws(InterruptedException::class)
    public fun requestDataReport(params: DataReportParams): ReportResult? {
        val dataReportRequest = DataReportRequest()
        dataReportRequest.os = params.a as String?
        dataReportRequest.rpcVersion = params.g as String?
        dataReportRequest.bizType = "1"
        dataReportRequest.bizData =
            HashMap<String, String?>().apply {
                put("apdid", params.b_3 as String?)
                put("apdidToken", params.c as String?)
                put("umidToken", params.d as String?)
                put("dynamicKey", params.e as String?)
            }
        @Suppress("UNCHECKED_CAST")
        dataReportRequest.deviceData = params.f as Map<String, String>?
        val holder = reportClient!!
        // The shared result is reset and a task started only when the holder's `second` is set;
        // otherwise the result read below is whatever `lastReportResult` already holds.
        if (holder.second != null) {
            ObjectHolder.lastReportResult = null
            Thread(DataReportTask(holder, dataReportRequest, 11, false)).start()
            var timeout: Int = 300000 // 5 min at 50ms
            // The loop ends as soon as another thread stores a result in the static
            // `lastReportResult`, or after about 6001 sleeps of 50 ms.
            while (ObjectHolder.lastReportResult == null && timeout >= 0) {
                Thread.sleep(50L)
                timeout -= 50
            }
        }
        val dataReportResult = ObjectHolder.lastReportResult
        val reportResult = ReportResult()
        reportResult.isSuccess = false
        reportResult.resultCode = ""
        reportResult.degrade = ""
        // Without a result, null is returned and the defaults set just above are discarded.
        if (dataReportResult == null) return null
        reportResult.isSuccess = dataReportResult.success
        reportResult.resultCode = dataReportResult.resultCode
        val resultData = dataReportResult.resultData
        if (resultData != null) {
            reportResult.apdid = resultData["apdid"]
            reportResult.apdidToken = resultData["apdidToken"]
            reportResult.dynamicKey = resultData["dynamicKey"]
            reportResult.timeInterval = resultData["timeInterval"]
            reportResult.webrtcUrl = resultData["webrtcUrl"]
            reportResult.extra = ""
            val drmSwitch = resultData["drmSwitch"]
            // Only characters 0 and 2 are taken, so "1,0" gives drmSwitch1 "1" and drmSwitch2 "0";
            // a two-character value sets only drmSwitch1.
            if (StringUtils.isNotEmpty(drmSwitch) && drmSwitch != null) {
                if (drmSwitch.isNotEmpty()) {
                    reportResult.drmSwitch1 = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    reportResult.drmSwitch2 = "" + drmSwitch[2]
                }
            }
            // `degrade` stays "" unless the key is present; a present key mapped to null sets it
            // to null.
            if (resultData.containsKey("apse_degrade")) {
                reportResult.degrade = resultData["apse_degrade"]
            }
        }
        return reportResult
    }

    override fun onError(error: Any?) {}

    override fun onFailure(errorCode: Int, message: String?) {
        AppLog.tree.d("onFailure: " + errorCode + ", " + message)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    /**
     * A null or empty token is ignored; otherwise it is saved in the session, logged, and
     * registered with PushBus as "foreground".
     */
    override fun onSuccess(result: Any?) {
        val str = result as String?
        if (!TextUtils.isEmpty(str)) {
            SessionAccessor.setPushToken(str!!)
            AppLog.tree.d(StringFormatter.format("prepareThirdPushToken: HonorPush-OnSuccess: ", str))
            val mainInstance = AppUtils.getMainInstance()
            PushBus(mainInstance).registerDevice(str, "foreground")
        }
    }

    override public fun toString(): String {
        return when (kind) {
            14 -> "EmptyConsumer"
            else -> super.toString()
        }
    }
}
