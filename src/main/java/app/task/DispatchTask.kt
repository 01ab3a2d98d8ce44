/*
 * Runs one of many unrelated deferred actions through a single Runnable: the constructor stores a
 * target object and an integer id, and run() switches on that id, casts the target to the type
 * that branch expects and acts on it. Whoever builds an instance posts it to a handler, view or
 * executor. Several branches re-post this same instance (the audio position ticker, the sticky
 * header redraw, the worker loop's recovery), so one object can drive a repeating loop. Branches
 * share no state besides the target, and each id must be paired with a target of the matching
 * type, because a mismatch fails with a ClassCastException only when run() executes.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.TrafficStats
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import action.PrimaryTrigger
import action.SecondaryTrigger
import app.bus.CallbackDispatcher
import core.ContextProvider
import format.TimeFormatter
import helpers.ChildClickListener
import helpers.ContextHolder
import app.helpers.CoreHelper
import helpers.PushConfig
import helpers.PushConfigStore
import logging.Logger
import media.ExtractorOutput
import overlay.OverlayWindow
import params.ViewParamsCache
import refresh.RefreshTask
import report.ErrorReporter
import schedule.DelayedAction
import com.torrozo.app.SessionState
import text.PinyinConverter
import work.WorkRunner
import worker.CancellableTask

import drarilix.ycj.videolibrary.video.c_2
import drarilix.ycj.videolibrary.widget.e
import drarilix.ycj.videolibrary.widget.k_2

import com.alipay.sdk.app.PayResultActivity
import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.magical.MagicalView
import com.luck.picture.lib.widget.SlideSelectTouchListener
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xiaomi.mipush.sdk.NotificationClickedActivity
import com.xiaomi.push.bx
import com.xiaomi.push.by
import com.xiaomi.push.ib
import com.xiaomi.push.if_
import com.xiaomi.push.ja_2
import com.xiaomi.push.service.ca_2
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView
import com.yinglan.alphatabs.AlphaTabsIndicator

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Tagged runnable. taskId selects the branch in run(), and target is the object that branch casts
 * and acts on. Every id from 0 to 27 has its own branch, and any other id, such as a negative one,
 * falls to the else branch and needs a CancellableTask target.
 */
class DispatchTask : Runnable {
    /**
     * General constructor: the caller picks the branch by passing its id, and nothing here checks
     * that target matches the type that branch casts to.
     */
    constructor(target: Any, taskId: Int) {
        this.taskId = taskId
        this.target = target
    }

    /**
     * Fixed at construction, so an instance that re-posts itself always repeats the same branch.
     */
    @JvmField
    val taskId: Int
    /**
     * Held as Any and cast per branch at run time.
     */
    @JvmField
    val target: Any

    /**
     * Constructor for a CallbackDispatcher target that always selects branch 15.
     */
    constructor(target: CallbackDispatcher, time1: Long, time2: Long, time3: Long) {
        this.taskId = 15
        this.target = target
    }

    /**
     * Executes synchronously on whichever thread runs this runnable; the branches that touch views
     * rely on being posted to the main thread.
     */
    override fun run() {
        when (taskId) {
            5 -> BaseQuickAdapter.`access$400`(target as BaseQuickAdapter<*, *>).a()
            6 -> {
                // The value read into keyboardHeight is captured once here and feeds every
                // translation computed below.
                val keyboardHeight = XPopupUtils.x
                val pv = target as BasePopupView
                val popupInfo = pv.popupInfo
                // Nothing is animated when popupInfo is null or its boolean p is false.
                if (popupInfo == null || !popupInfo.p) return
                // Position, attach and bubble-attach popups are left where they are.
                if (pv is PositionPopupView || pv is AttachPopupView || pv is BubbleAttachPopupView) return

                // XPopupUtils.j fills viewList from the popup, and the loop takes the first entry
                // that holds focus as the field to keep visible.
                val viewList = ArrayList<View?>()
                XPopupUtils.j(viewList, pv)
                var focusEt: EditText? = null
                for (editText in viewList) {
                    if ((editText as EditText?)!!.isFocused) {
                        focusEt = editText
                        break
                    }
                }
                val popupHeight = pv.popupContentView.height
                val popupWidth = pv.popupContentView.width
                var maxWidth = popupWidth
                var maxHeight = popupHeight
                // The content size is narrowed to the impl view's measured size when one exists;
                // only maxHeight is read later, by the centered case.
                if (pv.popupImplView != null) {
                    maxHeight = Math.min(popupHeight, pv.popupImplView.measuredHeight)
                    maxWidth = Math.min(maxWidth, pv.popupImplView.measuredWidth)
                }
                val realHeight = pv.measuredHeight
                // Bottom edge of the focused field in window coordinates, or 0 without a focused
                // field; a field at window y 900 with height 60 gives 960.
                val focusEtBottom =
                    if (focusEt != null) {
                        val location = IntArray(2)
                        focusEt.getLocationInWindow(location)
                        location[1] + focusEt.measuredHeight
                    } else 0

                var translationY = 0
                // Full-screen and drawer popups move only enough to lift the focused field above
                // the keyboard, net of the translation already applied: keyboard 700, field bottom
                // 960, popup height 1200 and current translation 0 give 460. Without a focused
                // field, or with a non-positive result, the offset stays 0.
                if (pv is FullScreenPopupView || pv is DrawerPopupView) {
                    val targetTranslateY =
                        keyboardHeight + focusEtBottom - realHeight - pv.getPopupContentView().getTranslationY()
                    if (focusEt != null && targetTranslateY > 0) {
                        translationY = targetTranslateY.toInt()
                    }
                } else if (pv is CenterPopupView) {
                    // Centered popups: content height 400, popup height 1200 and keyboard 700 give
                    // (400 + 1200) / 2 + 700 - 1200 = 300, so the content rises 300 px; a negative
                    // result is clamped to 0.
                    translationY = Math.max(
                        0,
                        (maxHeight + realHeight) / 2 + keyboardHeight - realHeight
                    )
                } else if (pv is BottomPopupView) {
                    // Bottom popups rise by the whole keyboard value, whether or not a field is
                    // focused.
                    translationY = keyboardHeight
                } else if (pv is PartShadowPopupView) {
                    // Partial-shadow popups use the same focused-field rule as full-screen and
                    // drawer popups.
                    val targetTranslateY1 =
                        keyboardHeight + focusEtBottom - realHeight - pv.getPopupContentView().getTranslationY()
                    if (focusEt != null && targetTranslateY1 > 0) {
                        translationY = targetTranslateY1.toInt()
                    }
                }
                // The offset is applied as a negative Y so the content moves up, over a 150 ms
                // linear animation. Every other type reaches here with 0 and animates its content
                // back to zero translation.
                pv.popupContentView.animate()
                    .translationY(-translationY.toFloat())
                    .setDuration(150).setInterpolator(LinearInterpolator()).start()
            }
            19 -> (target as SecondaryTrigger).host.performSecondary()
            18 -> (target as PrimaryTrigger).host.performPrimary()
            17 -> {
                val magicalView = target as MagicalView
                val params = magicalView.r
                val contentView = magicalView.p

                val group = contentView!!.parent as ViewGroup
                // The 250 ms transition must begin before any size, margin or scale change below,
                // because TransitionManager captures the starting state at this call and animates
                // toward whatever follows.
                val transition = TransitionSet()
                transition.setDuration(250)
                transition.addTransition(ChangeBounds())
                transition.addTransition(ChangeTransform())
                transition.addTransition(ChangeImageTransform())
                TransitionManager.beginDelayedTransition(group, transition)

                val cacheItem = (magicalView.w as SessionState).fragment
                // The lookup key is p, shifted by one when t is set; p = 4 with t true reads
                // ViewParamsCache entry 5.
                val currentPosition = (if (cacheItem.t) cacheItem.p + 1 else cacheItem.p)
                val sizeMap = ViewParamsCache.get(currentPosition)
                // With no cached entry the photo keeps its size. With one, the holder of the
                // pager's current item takes sizeMap.c as width and sizeMap.d as height and
                // switches to CENTER_CROP.
                if (sizeMap != null) {
                    val holder =
                        cacheItem.l!!.b(cacheItem.k!!.currentItem)
                    if (holder != null) {
                        val photoView = holder.f
                        photoView.layoutParams.width = sizeMap.c
                        photoView.layoutParams.height = sizeMap.d
                        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }

                // Clearing both translations lets the transition carry the content back to its
                // untranslated position.
                contentView.translationX = 0f
                contentView.translationY = 0f

                // params gets e and d as width and height, then c as top margin and b_3 as left
                // margin. The layout params are reassigned after each margin so the view requests
                // a new layout.
                params.setWidth(magicalView.e)
                params.setHeight(magicalView.d)
                val topParams = params.layoutParams as ViewGroup.MarginLayoutParams
                topParams.topMargin = magicalView.c
                (params.view as FrameLayout).layoutParams = topParams
                val leftParams = params.layoutParams as ViewGroup.MarginLayoutParams
                leftParams.leftMargin = magicalView.b_3
                (params.view as FrameLayout).layoutParams = leftParams

                magicalView.b(true)
            }
            16 -> {
                // Worker loop: it takes the next task while holding the runner's lock, runs it
                // outside the lock, and exits only when awaitTaskToRun yields null.
                val pool = target as WorkRunner
                while (true) {
                    val task = synchronized(pool) { pool.awaitTaskToRun() } ?: return
                    val call = task.queue!!

                    // Loggability is checked once per task; start stays -1 when FINE logging is
                    // off and is never read in that case.
                    val logTask = WorkRunner.logger.isLoggable(Level.FINE)
                    val start = if (logTask) System.nanoTime() else -1L
                    if (logTask) PinyinConverter.log(task, call, "starting")
                    try {
                        WorkRunner.runTask(pool, task)
                    } catch (e: Throwable) {
                        // Hand this runner back to the executor before rethrowing
                        try {
                            (pool.backend.executor as ThreadPoolExecutor).execute(this)
                            // Rethrowing ends this loop and the thread it runs on, which is why a
                            // fresh execution of this runnable is queued first; the finally block
                            // logs the failure and elapsed time whether or not execute succeeded.
                            throw e
                        } finally {
                            if (logTask) PinyinConverter.log(
                                task,
                                call,
                                "failed a run in " + PinyinConverter.formatDuration(
                                    System.nanoTime() - start
                                )
                            )
                        }
                    }

                    // Reached only after runTask returns normally, and then the loop asks for the
                    // next task.
                    if (logTask) PinyinConverter.log(task, call, "finished run in " + PinyinConverter.formatDuration(
                            System.nanoTime() - start
                        ))
                }
            }
            15 -> {
                (target as CallbackDispatcher).callback
            }
            14 ->
                try {
                    // Any Exception from the upload goes to ErrorReporter instead of escaping
                    // run(); Errors still propagate.
                    CoreHelper.uploadAndDeleteLogs(target as CoreHelper?)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            13 -> {
                val toastUtils = target as DelayedAction
                // isScheduled is cleared only after perform returns; if perform throws, the flag
                // stays set.
                DelayedAction.perform(toastUtils)
                toastUtils.isScheduled = false
            }
            // INVISIBLE hides the handle but keeps its layout space.
            12 -> (target as DefaultScrollHandle).setVisibility(View.INVISIBLE)
            11 -> {
                val minute = target as PreviewAudioHolder
                // Position is read in milliseconds, and the label and progress change only when
                // the formatted text differs from what is shown.
                val currentDuration: Long = minute.p!!.currentPosition.toLong()
                val timeStr = TimeFormatter.formatDuration(currentDuration)
                if (!TextUtils.equals(timeStr, minute.l!!.text)) {
                    minute.l!!.text = timeStr
                    // Within the last second the bar jumps to the full duration: duration 60000 at
                    // position 59200 leaves 800 ms, so progress becomes 60000.
                    if ((minute.p!!.duration - currentDuration) > 1000) {
                        minute.m!!.progress = currentDuration.toInt()
                    } else {
                        minute.m!!.progress = minute.p!!.duration.toInt()
                    }
                }
                // The delay aligns the next tick to the next whole second of playback: position
                // 12340 gives 1000 - 340 = 660 ms. The runnable re-posts itself through h, so it
                // keeps ticking until it is removed there.
                val avoidSyncMaxTimeDelay = 1000 - currentDuration % 1000
                minute.h!!.postDelayed(this, avoidSyncMaxTimeDelay)
            }
            10 -> {
                val fragment = target as com.alipay.sdk.widget.d
                fragment.a.finish()
            }

            9 -> {
                val activity = target as Activity
                activity.finish()
            }
            8 -> {
                val pictureSelectorPreviewFragment = target as PictureSelectorPreviewFragment
                // The scale type of the current page's photo follows its media: FIT_CENTER when
                // both s and t are 0, otherwise CENTER_CROP.
                val pagerAdapter = pictureSelectorPreviewFragment.l
                val position = pictureSelectorPreviewFragment.p
                val currentHolder = pagerAdapter!!.b(position)
                if (currentHolder != null) {
                    val photoView = currentHolder.f
                    val media = if (position > pagerAdapter.a.size) null else pagerAdapter.a[position] as LocalMedia
                    if (media!!.s == 0 && media.t == 0) {
                        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
            }
            // The null check and all detaching happen in dispatchTask below.
            7 -> dispatchTask(target as OverlayWindow?)
            4 -> {
                val netType: NetworkType
                val connectivityManager =
                    ContextProvider.getApp().getSystemService("connectivity") as ConnectivityManager?
                val ethernetInfo = connectivityManager?.getNetworkInfo(9)
                val ethernetState = ethernetInfo?.state
                if (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING) {
                    netType = NetworkType.NETWORK_ETHERNET
                } else {
                    val activeManager =
                        ContextProvider.getApp().getSystemService("connectivity") as ConnectivityManager?
                    val info = activeManager?.activeNetworkInfo
                    // Otherwise the active network decides: missing or unavailable gives
                    // NETWORK_NO, type 1 gives WIFI, type 0 is graded by subtype, and any other
                    // type gives UNKNOWN.
                    netType = if (info != null && info.isAvailable) {
                        if (info.type == 1) {
                            NetworkType.NETWORK_WIFI
                        } else if (info.type == 0) {
                            // Listed subtype codes map straight to 2G, 3G, 4G or 5G. An unlisted
                            // code falls back to the subtype name, where TD-SCDMA, WCDMA or
                            // CDMA2000 in any case count as 3G and anything else as unknown;
                            // subtype 19 named wcdma yields NETWORK_3G.
                            when (info.subtype) {
                                1, 2, 4, 7, 11, 16 -> NetworkType.NETWORK_2G
                                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> NetworkType.NETWORK_3G
                                13, 18 -> NetworkType.NETWORK_4G
                                20 -> NetworkType.NETWORK_5G
                                else -> {
                                    val subtypeName: String = info.subtypeName
                                    if (!subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                        && !subtypeName.equals("WCDMA", ignoreCase = true)
                                        && !subtypeName.equals("CDMA2000", ignoreCase = true)
                                    ) {
                                        NetworkType.NETWORK_UNKNOWN
                                    } else {
                                        NetworkType.NETWORK_3G
                                    }
                                }
                            }
                        } else {
                            NetworkType.NETWORK_UNKNOWN
                        }
                    } else {
                        NetworkType.NETWORK_NO
                    }
                }
                val receiver = target as NetworkChangedReceiver?
                val listeners = receiver!!.b
                // Returns early when the computed type equals the stored one; otherwise the new
                // type is stored before the listeners are visited.
                if (receiver.a === netType) return

                receiver.a = netType
                if (netType === NetworkType.NETWORK_NO) {
                    val iterator = listeners.iterator()
                    if (iterator.hasNext()) {
                        throw androidx.collection.a_2.e(iterator)
                    }
                } else {
                    val iterator = listeners.iterator()
                    if (iterator.hasNext()) {
                        throw androidx.collection.a_2.e(iterator)
                    }
                }
            }
            3 -> {
                val toastUtils = target as c_2?
                var sharedSpeed: String? = null
                // The speed is computed once, for the first listener, and reused through
                // sharedSpeed for the rest. The sample counters c and d therefore advance once per
                // run, and every listener receives the same text. With no listeners nothing is
                // measured.
                for (listener in toastUtils!!.o as CopyOnWriteArraySet<*>) {
                    val a = toastUtils.a;
                    // A null a gives an empty string.
                    val currentSpeed = sharedSpeed ?:
                        if (a == null) ""
                        else {
                            val downloadKb =
                                if (TrafficStats.getUidRxBytes(a.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) {
                                    0L
                                } else {
                                    TrafficStats.getTotalRxBytes() / 1024
                                }

                            val endTime = System.currentTimeMillis()
                            val totalTime = endTime - toastUtils.d

                            // A zero interval reports a fixed 1 kb/s and leaves the stored time
                            // and count unchanged.
                            if (totalTime == 0L) {
                                "1 kb/s"
                            } else {
                                // KB per second over the change since the previous sample: 5120
                                // more KB over 2000 ms gives 2560, shown as 2.5 MB/s, while 512 KB
                                // over 1000 ms stays 512 kb/s. Integer division drops any fraction
                                // before formatting.
                                val downloadSpeed =
                                    (downloadKb - toastUtils.c) * 1000 / totalTime

                                toastUtils.d = endTime
                                toastUtils.c = downloadKb

                                val speed = if (downloadSpeed > 1024) {
                                    DecimalFormat("######0.0")
                                        .format(downloadSpeed / 1024.toDouble()) + " MB/s"
                                } else {
                                    "$downloadSpeed kb/s"
                                }
                                speed
                            }
                        }
                    sharedSpeed = currentSpeed
                    val checkOutListener = listener as k_2
                    checkOutListener.l(currentSpeed)
                }
            }
            2 -> {
                val tabsIndicator = target as AlphaTabsIndicator
                if (!tabsIndicator.d) tabsIndicator.a()
            }
            1 -> {
                val listener = target as SlideSelectTouchListener
                val scroller = listener.i
                // Each step, while the scroller is still running, scrolls by e clamped to ±16 px:
                // e = 40 scrolls 16, and e = -5 scrolls -5.
                if (scroller != null && scroller.computeScrollOffset()) {
                    val scrollDistance =
                        if (listener.e > 0) {
                            Math.min(listener.e, 16)
                        } else {
                            Math.max(listener.e, -16)
                        }
                    listener.h!!.scrollBy(0, scrollDistance)
                    val lastX = listener.f
                    // Float.MIN_VALUE in either coordinate skips the lookup. Otherwise the adapter
                    // position of the child under that point is stored in b when it is valid and
                    // differs.
                    if (lastX != Float.MIN_VALUE) {
                        val lastY = listener.g
                        if (lastY != Float.MIN_VALUE) {
                            val autoChildView =
                                listener.h!!.findChildViewUnder(
                                    lastX,
                                    lastY
                                )
                            if (autoChildView != null) {
                                val layoutPosition =
                                    listener.h!!.getChildAdapterPosition(autoChildView)
                                if (layoutPosition != RecyclerView.NO_POSITION && listener.b != layoutPosition) listener.b =
                                    layoutPosition
                            }
                        }
                    }
                    // j is posted for the next animation frame; once computeScrollOffset returns
                    // false nothing is posted, and the stepping stops.
                    ViewCompat.postOnAnimation(listener.h, listener.j)
                }
            }
            0 -> {
                val scrollView = target as StickyNestedScrollView
                // Only the header's region is invalidated: left from c(headView), right from
                // d(headView), and top from the header's bottom plus the bottom of each ancestor
                // up to the scroll view's first child.
                val headView = scrollView.b
                headView?.let {
                    val l = scrollView.c(it)
                    var top: Int = headView.bottom
                    var currentHeadView = headView
                    while (currentHeadView.parent != null && currentHeadView.parent !== scrollView.getChildAt(
                            0
                        )
                    ) {
                        currentHeadView = currentHeadView.parent as View;
                        top += currentHeadView.bottom
                    }
                    val r = scrollView.d(headView)
                    // The bottom edge is the header height plus c plus the current scrollY,
                    // truncated to Int.
                    val bottom = (headView.height + scrollView.c + scrollView.scrollY.toFloat()).toInt()
                    scrollView.invalidate(l, top, r, bottom)
                }
                // Re-posts itself every 16 ms even without a header, so the loop continues until
                // it is removed from the view's queue.
                scrollView.postDelayed(this, 16)
            }
            20 -> (target as bx).run()
            21 -> (target as by).run()
            22 -> (target as DefaultTimeBar).e(false)
            23 -> {
                val refreshLayout = target as SmartRefreshLayout
                // A RefreshTask is scheduled on A0 for 2000 ms later only while f0 is null.
                if (refreshLayout.f0 == null) {
                    val runnable = RefreshTask(0, refreshLayout, false)
                    refreshLayout.A0.postDelayed(runnable, 2000);
                }
            }
            24 -> {
                val finalResult = target as e
                // One queued message is sent per run. The oldest entry is removed and passed alone
                // to ca_2.a with the package name, app id and 30720, and each resulting item goes
                // out as a notification action.
                if ((finalResult.b_3 as ArrayList<*>).size != 0) {
                    val message = (finalResult.b_3 as ArrayList<*>).removeAt(0) as if_
                    val messages: MutableList<if_> =
                        ArrayList()
                    messages.add(message)
                    val contextHolder = finalResult.e as ContextHolder
                    val pkgName: String = (contextHolder.context as Context).packageName
                    val xmPushActionContainer =
                        (PushConfigStore.getInstance(contextHolder.context as Context).config as PushConfig).appId
                    val itemList = ca_2.a(messages, pkgName, xmPushActionContainer, 30720)
                    for (_item in itemList) {
                        val item = _item as ja_2
                        Logger.logDebug("MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)." + message.d_4())
                        ChildClickListener.getInstance(contextHolder.context as Context).sendMessage(item, ib.Notification, true, null)
                    }
                } else {
                    // An empty queue cancels the stored future without interrupting it and clears
                    // the reference, so a later empty run does nothing.
                    val future = finalResult.c as ScheduledFuture<*>?
                    if (future != null) {
                        future.cancel(false)
                        finalResult.c = null
                    }
                }

            }
            25 -> {
                Logger.logInfo("clicked activity finish by timeout.")
                (target as NotificationClickedActivity).finish()
            }
            26 -> (target as PayResultActivity).finish()
            27 -> {
                // Every track buffer is released before the helper's extractor reference is
                // cleared.
                val extractorOutput = target as ExtractorOutput?
                 for (trackOutput in extractorOutput!!.trackBuffers) {
                     trackOutput.release()
                 }
                val coreHelper = extractorOutput.coreHelper
                if (coreHelper.extractor != null) {
                    coreHelper.extractor = null
                }
            }
            else -> {
                // The current thread is logged before onCancel runs.
                val http = target as CancellableTask
                Log.e("ThreadUtils", "onCancel: " + Thread.currentThread())
                http.onCancel()
            }
           }

    }


    /**
     * Removes the overlay's view from its host container and clears both flags so the overlay
     * reads as neither showing nor added; target must not be null.
     */
    private fun dispatchTask(target: OverlayWindow?) {
        val videoView1 = target!!.host
        videoView1.container.removeView(target.view)
        target.isShowing = false
        target.isAdded = false
    }

}
