package com.torrozo.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks and finds phone numbers and e-mail addresses in text.
 */
public final class MatcherUtil {

    /** An optional "+country" part, then 5 to 15 digits, spaces and dashes allowed between. */
    private static final Pattern PHONE = Pattern.compile("^(\\+\\d{1,4}[ -]?)?\\d[\\d -]{3,18}\\d$");
    private static final Pattern PHONE_IN_TEXT = Pattern.compile("\\+?\\d[\\d -]{5,18}\\d");
    private static final Pattern MAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private MatcherUtil() {
    }

    public static boolean checkPhoneNumber(String phone) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            return false;
        }
        int digits = phone.replaceAll("\\D", "").length();
        return digits >= 5 && digits <= 19;
    }

    public static boolean checkMailAddress(String mail) {
        return mail != null && MAIL.matcher(mail.trim()).matches();
    }

    /** The first phone number in the text, or "" when there is none. */
    public static String getPhoneNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = PHONE_IN_TEXT.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
