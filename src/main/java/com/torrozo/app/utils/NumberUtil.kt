/*
 * Turns numbers and numeric strings into display text: it rounds doubles and floats, drops a
 * trailing .0 from whole values, groups digits and builds styled money spans. The money helpers
 * chain together: formatMoneyWithoutCurrency rounds through formatDouble2 before grouping, and the
 * project-aware variants add the currency read from SessionState's user projects.
 */
package com.torrozo.app.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import com.torrozo.app.SessionState
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberUtil {

    fun formatDouble2(d: Double): Double {
        // Going through Double.toString starts BigDecimal from the short decimal form, so 2.675
        // rounds to 2.68 and not to the binary value's 2.67.
        val bd = BigDecimal(java.lang.Double.toString(d))
        val bd1 = bd.setScale(2, RoundingMode.HALF_UP)
        return bd1.toDouble()
    }

    /**
     * Rounds to two places, then drops a whole-number .0, e.g. 3.004 → 3.0 → "3".
     */
    fun formatDouble2WithoutZero(d: Double): String {
        val d1 = formatDouble2(d)
        return formatDouble(d1)
    }

    fun formatFloat1(d: Float): Float {
        // Scales by ten, rounds half up to an Int, then divides back, e.g. 1.25f → 12.5 → 13 →
        // 1.3f.
        return Math.round(d * 10).toFloat() / 10.toFloat()
    }

    fun formatFloat2(d: Float): Float {
        return Math.round(d * 100).toFloat() / 100.toFloat()
    }

    fun formatDouble(value: String): String {
        return if (TextUtils.isEmpty(value)) "0" else formatDouble(java.lang.Double.valueOf(value))
    }

    fun formatDouble(value: Double?): String {
        val d = value ?: 0.0
        val i = d.toInt()
        // Whole values print without a fraction, e.g. 5.0 gives "5" and 5.5 gives "5.5"; toInt
        // clamps values beyond Int range, so those fall to toString.
        return if (d == i.toDouble()) i.toString() else d.toString()
    }

    fun formatFloat(value: Float): String {
        val i = value.toInt()
        if (value == i.toFloat()) {
            return i.toString()
        }
        return value.toString()
    }

    fun formatMoney(context: Context?, money: String,
                    style: Int): SpannableStringBuilder {
        var money = money
        // 获取一个实例
        val format = DecimalFormat("#######0.00")
        // 保留两位小数
        money = format.format(java.lang.Double.parseDouble(money))
        val ssb = SpannableStringBuilder(money)
        val length = money.length
        // The pattern always emits two decimals in the same locale symbols, so this finds the
        // separator.
        val indexOf = money.indexOf(format.decimalFormatSymbols.decimalSeparator, 0, false)
        // Only the digits after the decimal separator get the style, e.g. 12.5 becomes "12.50" and only "50" is
        // styled.
        ssb.setSpan(TextAppearanceSpan(context, style), indexOf + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * 格式化为中文人名币
     * @param context
     * @param money
     * @param style
     * @return
     */
    fun cnyMoney(context: Context?, money: String, style: Int): SpannableStringBuilder {
        val string = "CNY $money"
        val ssb = SpannableStringBuilder(string)
        // Styles only the first three characters, the "CNY" prefix, leaving the space and amount
        // plain.
        ssb.setSpan(TextAppearanceSpan(context, style), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * 格式化金额成为两位小数
     *
     * @param money
     * @return
     */
    fun formatMoney(money: String): String {
        // 获取一个实例
        val format = DecimalFormat("#######0.00")
        // 保留两位小数
        return format.format(java.lang.Double.parseDouble(money))
    }

    fun formatMoney(value: Double, projectId: String?): String {
        var generalMoney = formatMoneyWithoutCurrency(value)
        // Takes the first of the user's projects whose id matches; with no session user, no match,
        // or an empty projectId the amount stays bare.
        val projectCurrency =
            SessionState.userInfo?.getAllProjects()?.firstOrNull { it.projectId == projectId }?.currency?.uppercase();
        if (!TextUtils.isEmpty(projectCurrency) && !TextUtils.isEmpty(projectId)) {
            generalMoney = "$projectCurrency $generalMoney"
        }
        return generalMoney
    }

    fun formatMoneyWithoutCurrency(value: Double): String {
        // Zero short-circuits to "0"; otherwise the value rounds to two places, then groups
        // thousands with up to two decimals, e.g. 1234567.891 → "1,234,567.89".
        return if (value == 0.0) {
            "0"
        } else DecimalFormat("##,###,##0.##").format(formatDouble2(value))
    }

    /**
     * 判断是否是数字
     * @param str
     * @return
     */
    fun isNumber(str: String): Boolean {
        // Accepts 0 or a number without leading zeros, with at most two decimal digits, so "12."
        // and "0.5" match but "012" and "-1" do not.
        val numberPattern = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"
        return str.matches(numberPattern.toRegex())
    }

    fun formatMoneyWithoutCurrencyAndZero(value: Double): String {
        var generalMoney = formatMoneyWithoutCurrency(value)
        if (generalMoney.endsWith(".00")) {
            generalMoney = generalMoney.replace(".00", "")
        }
        return generalMoney
    }

    fun formatMoneyWithoutZero(value: Double, projectId: String?): String {
        var generalMoney = formatMoneyWithoutCurrencyAndZero(value);
        val projectCurrency = SessionState.userInfo?.getAllProjects()?.firstOrNull {
            it.projectId == projectId
        }?.currency?.uppercase();
        if (!TextUtils.isEmpty(projectCurrency) && !TextUtils.isEmpty(projectId)) {
            generalMoney = "$projectCurrency $generalMoney";
        }
        return generalMoney;
    }

    fun formatMoney(value: Int): String {
        val t = "¥ "
        return "$t$value"
    }

    fun round(num: Double, multipleOf: Double) : Double{
        val result: Double = when {
            // Exact multiples pass through; otherwise the quotient rounds to the nearest whole,
            // e.g. round(7.0, 5.0) → 1.4 → 1 → 5.0.
            num % multipleOf == 0.0 -> num
            else -> Math.round(num / multipleOf) * multipleOf
        }
        return result
    }


}
