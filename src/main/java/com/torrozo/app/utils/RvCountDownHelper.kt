package com.torrozo.app.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * Rebinds the registered rows of a list once a second, so their countdown texts tick down.
 */
class RvCountDownHelper(
    private val adapter: RecyclerView.Adapter<*>,
    private val recyclerView: RecyclerView
) {
    private val positions = LinkedHashSet<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (positions.isEmpty()) {
                running = false
                return
            }
            // A detached list is no longer shown, so its rows are left alone until it comes back.
            if (recyclerView.isAttachedToWindow && !recyclerView.isComputingLayout) {
                for (position in positions.toList()) {
                    if (position in 0 until adapter.itemCount) {
                        adapter.notifyItemChanged(position)
                    } else {
                        positions.remove(position)
                    }
                }
            }
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun addPosition2CountDown(position: Int) {
        if (position < 0) return
        positions.add(position)
        if (!running) {
            running = true
            handler.postDelayed(tick, INTERVAL_MS)
        }
    }

    fun removeCountDownPosition(position: Int) {
        positions.remove(position)
        if (positions.isEmpty()) {
            handler.removeCallbacks(tick)
            running = false
        }
    }

    /** Stops the ticking while the list is hidden; the registered rows are kept. */
    fun stopCountDown() {
        handler.removeCallbacks(tick)
        running = false
    }

    /** Starts the ticking again for the registered rows. */
    fun startCountDown() {
        if (!running && positions.isNotEmpty()) {
            running = true
            handler.postDelayed(tick, INTERVAL_MS)
        }
    }

    /** Stops the ticking and forgets every registered row. */
    fun destroy() {
        stopCountDown()
        positions.clear()
    }

    companion object {
        private const val INTERVAL_MS = 1000L

        /** Logs an error of a countdown-related stream. */
        @JvmStatic
        fun handleError(throwable: Throwable?) {
            Log.e("RvCountDownHelper", "countdown error", throwable)
        }
    }
}
