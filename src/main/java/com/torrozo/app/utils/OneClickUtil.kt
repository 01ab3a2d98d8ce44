package com.torrozo.app.utils

/**
 * Click throttle for one key: check() is true for a tap within a second of the last accepted one.
 */
class OneClickUtil(val methodName: String) {

    private var lastClickTime = 0L

    fun check(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= INTERVAL_MILLIS) {
            lastClickTime = now
            return false
        }
        return true
    }

    companion object {
        private const val INTERVAL_MILLIS = 1000L
    }
}
