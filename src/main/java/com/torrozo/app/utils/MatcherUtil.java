package com.torrozo.app.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex checks for the e-mail and phone fields, and phone-number lookup in free text.
 */
public final class MatcherUtil {

    private static final Pattern MAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** A local number of 5 to 15 digits, optionally led by "+code " as the login screens build it. */
    private static final Pattern PHONE = Pattern.compile("^(\\+\\d{1,4}\\s?)?\\d{5,15}$");

    /** A phone number inside text: an optional "+", then digits that may be split by spaces or dashes. */
    private static final Pattern PHONE_IN_TEXT = Pattern.compile("\\+?\\d[\\d -]{5,18}\\d");

    private MatcherUtil() {
    }

    public static boolean checkMailAddress(String mail) {
        return !TextUtils.isEmpty(mail) && MAIL.matcher(mail.trim()).matches();
    }

    public static boolean checkPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /** The first phone number in text (at least 7 digits), or an empty string when there is none. */
    public static String getPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = PHONE_IN_TEXT.matcher(text);
        while (matcher.find()) {
            String found = matcher.group().trim();
            if (found.replaceAll("\\D", "").length() >= 7) {
                return found;
            }
        }
        return "";
    }
}
