package app.text;

import android.widget.TextView;

import java.util.Arrays;

/**
 * The app's string building helpers: concatenation in call order, padding, and formatted text
 * set on a view.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** Appends the two parts to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, Object second, Object third) {
        return builder.append(second).append(third).toString();
    }

    public static String concat2(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat4(Object first, Object second, Object third, Object fourth) {
        return String.valueOf(first) + second + third + fourth;
    }

    public static String concatAll(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concatFour(Object first, Object second, Object third, Object fourth) {
        return String.valueOf(first) + second + third + fourth;
    }

    /** prefix, space, first number, separator, second number: "initView: 10,20". */
    public static String concatInts(int first, int second, String prefix, String separator, String space) {
        return prefix + space + first + separator + second;
    }

    /** The parts joined in order, with nothing between them. */
    public static String format(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object first, Object separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String joinWithSeparator(Object first, Object separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    /** The name with the mark in front, e.g. "@" + name. */
    public static String mention(Object mark, Object name) {
        return String.valueOf(mark) + name;
    }

    /** The number with the padding in front, e.g. padLeft(5, "0") is "05". */
    public static String padLeft(int value, String padding) {
        return padding + value;
    }

    public static String surround(Object prefix, Object middle, Object suffix) {
        return String.valueOf(prefix) + middle + suffix;
    }

    /** The value between prefix and suffix, e.g. "Event(position=" + 3 + ")". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Sets the text formatted with the first count arguments on the view. */
    public static void setFormattedText(Object[] args, int count, String format, TextView view) {
        view.setText(String.format(format, Arrays.copyOf(args, count)));
    }

    /** Sets the text formatted with the first count arguments on the view. */
    public static void setFormatted(Object[] args, int count, String format, TextView view) {
        setFormattedText(args, count, format, view);
    }
}
