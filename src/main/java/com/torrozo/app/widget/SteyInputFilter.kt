/*
 * Caps an input's length with two limits: enMax while the text is all below code 128, and chMax
 * once the existing or incoming text contains any character at or above it. As InputFilter
 * requires, it returns null to accept the edit or a sequence to insert in place of source.
 */
package com.torrozo.app.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 监听输入内容，分别定义中英文最大输入长度
 */
class SteyInputFilter(private val enMax: Int, private val chMax: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var isChinese = false
        var isAddChinese = false
        var nowLength: Int
        var enNowLength: Int
        var sumLength = 0
        //判断已输入内容是否存在中文
        for (i in 0 until dest.length) {
            if (dest[i].toInt() >= 128) {
                isChinese = true
                break
            }
        }
        //判断新增内容是否存在中文
        for (i in 0 until source.length) {
            if (source[i].toInt() >= 128) {
                isAddChinese = true
                break
            }
        }
        // When a range is replaced, the total is the new text plus the kept tail plus the prefix
        // before dstart, so the replaced characters do not count.
        if (dstart != dend) {
            val str = source.toString() + dest.subSequence(dend, dest.length).toString()
            sumLength = str.length + dstart
            nowLength = chMax - dstart - dest.subSequence(dend, dest.length).toString().length
            enNowLength = enMax - dstart - dest.subSequence(dend, dest.length).toString().length
        } else {
            sumLength = dest.length + source.length
            nowLength = chMax - dest.length
            enNowLength = enMax - dest.length
        }

        //已输入内容包含中文时，按中文最大长度截取
        if (isChinese) {
            if (dest.length > chMax) {
                return dest.subSequence(0, chMax)
            }
            if (sumLength > chMax) { //总长度大于中文最大长度
                return source.subSequence(0, nowLength)
            }
        } else if (dest.length > enMax) {
            return dest.subSequence(0, enMax)
        } else {
            if (isAddChinese) {
                if (dest.length > chMax) {
                    return ""
                }
                if (sumLength > chMax) { //总长度大于最大长度（新输入中文）
                    return source.subSequence(0, nowLength)
                }
            } else if (sumLength > enMax) { //总长度大于最大长度（新输入英文）
                return source.subSequence(0, enNowLength)
            }
        }
        return null
    }

}
