/*
 * Keeps one OneClickUtil per key and hands each check to it, creating and storing a new one the
 * first time a key appears. With no argument the key is the calling method's name; otherwise it is
 * the argument's toString().
 */
package com.torrozo.app.utils

import kotlin.jvm.JvmOverloads

class AntiShake {
    private val utils : ArrayList<OneClickUtil> = ArrayList()

    @JvmOverloads
    fun check(o: Any? = null): Boolean {
        val methodName = if (o == null) {
            // 获取堆栈中 check 的下一个 堆栈信息
            val stackTrace = Thread.currentThread().stackTrace
            // The frame just after the last AntiShake frame is the method that called check.
            val stackTraceElement = stackTrace[stackTrace.indexOfLast { it.className == AntiShake::class.java.name } + 1]
            // 获取当前方法名称
            stackTraceElement.methodName
        } else o.toString()
        for (util in utils) {
            if (util.methodName == methodName) {
                return util.check()
            }
        }
        val util = OneClickUtil(methodName)
        utils.add(util)
        return util.check()
    }
}
