package com.fasterxml.jackson.annotation;

import android.content.Context;

import com.torrozo.app.R;
import com.torrozo.app.utils.SteyDateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's relative-time text: "Just now", "x mins ago", "x hours ago",
 * "Yesterday", and a date beyond that. p is used for posts and records (a date), o for comments
 * and likes (day and time within the current year). A time of 0 or less (no time) gives "".
 */
public final class RelativeTimeFormatter {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private RelativeTimeFormatter() {
    }

    public static String p(Context context, Long time) {
        String recent = recent(context, time);
        if (recent != null) {
            return recent;
        }
        return SteyDateUtil.formatTimeYMD(context, time).toString();
    }

    public static String o(Context context, Long time) {
        String recent = recent(context, time);
        if (recent != null) {
            return recent;
        }
        if (SteyDateUtil.isCurrentYear(time)) {
            return SteyDateUtil.formatPattern("MM/dd HH:mm", Locale.ENGLISH, time);
        }
        return SteyDateUtil.formatTimeYMD(context, time).toString();
    }

    /** The text for times up to yesterday, or null when the time is older (or "" when absent). */
    private static String recent(Context context, Long time) {
        if (time == null || time <= 0) {
            return "";
        }
        long gap = System.currentTimeMillis() - time;
        // A time slightly in the future (clock skew) counts as just now.
        if (gap < MINUTE) {
            return context.getString(R.string.Label_JustNow);
        }
        if (gap < HOUR) {
            long mins = gap / MINUTE;
            return String.format(context.getString(mins == 1 ? R.string.Android_Label_MinAgo : R.string.Android_Label_MinsAgo), mins);
        }
        if (gap < 24 * HOUR) {
            long hours = gap / HOUR;
            return String.format(context.getString(hours == 1 ? R.string.Android_Label_HourAgo : R.string.Android_Label_HoursAgo), hours);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (SteyDateUtil.isSameDate(new Date(time), yesterday.getTime())) {
            return context.getString(R.string.Label_Yesterday);
        }
        return null;
    }
}
