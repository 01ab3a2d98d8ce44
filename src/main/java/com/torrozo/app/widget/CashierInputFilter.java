/*
 * Filters keystrokes in an amount field so that it only takes digits and one decimal point, at
 * most two decimal places, and a value no higher than MAX_VALUE. Each edit is checked in this
 * order: the character set, a repeated or leading point, digits typed after a lone "0", then the
 * decimal places. Last of all, the full resulting text is parsed and compared with the limit. The
 * limit starts at Integer.MAX_VALUE and can be changed with setMAX_VALUE.
 */
package com.torrozo.app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * matches() needs the whole inserted text to be digits or points. The pattern also matches an
     * empty string.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final String ZERO = "0";
    private double MAX_VALUE = Integer.MAX_VALUE; //最大金额

    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标，一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 原内容中被替换区域的起始坐标
     * @param dend   原内容中被替换区域的终点坐标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // A deletion passes an empty source. Returning "" lets the deletion go through unchanged.
        if (TextUtils.isEmpty(sourceText)) return "";
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) { //只能输入一个小数点
                    return "";
                }
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // index is where the existing point sits. Example: dest "1.23" with the cursor at the
            // end gives dend 4 and index 1, so length is 3 and the edit is refused. The returned
            // text is the replaced span, here empty, so nothing changes.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，
            if (!matcher.matches()) {
                return "";
            } else {
                //  只能输入一个小数点
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                    return "";
                }
                //  第一位不能输入小数点
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                //  第一位只能输入0或者非0数字
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        // sumText always appends at the end, whatever the cursor position, and is only written to
        // the log. totalText is the real result and is the value checked against the limit.
        double sumText = Double.parseDouble(destText + sourceText);//输出之后实际金额
        StringBuilder sb = new StringBuilder();
        sb.append(destText.substring(0, dstart));
        sb.append(sourceText);
        sb.append(destText.substring(dstart));
        // totalText puts the source in at the cursor. Example: dest "12", dstart 1, source "5"
        // gives "152".
        double totalText = Double.parseDouble(sb.toString());

        logging.AppLogger.a.d("filter: sumText = "+sumText+",totalText="+sb+",MAX="+MAX_VALUE, new Object[0]);
        if (totalText > MAX_VALUE) return "";
        // For a plain cursor insertion dstart equals dend, so this returns just the typed text.
        return dest.subSequence(dstart, dend) + sourceText;
    }

    public void setMAX_VALUE(double MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }
}
