/*
 * Static helpers that turn date text into epoch milliseconds or Date objects, format milliseconds,
 * Date and Calendar values back into text, and compare or measure gaps between dates. Three input
 * forms are parsed: ISO-8601 instants through Instant.parse, plain "yyyy-MM-dd" or
 * "yyyy-MM-dd'T'HH:mm:ss" through SimpleDateFormat in the device time zone, and patterns taken
 * from DateFormatEnum. Most display methods pick a Chinese or English pattern and locale from
 * LocalManageUtil.INSTANCE.isAppZh, some also follow the device 24-hour setting, and they hand the
 * final step to formatPattern. Parse failures return a per-method sentinel (-1, 0, null, "" or the
 * input), so callers must check the sentinel of the method they call. No state is shared; each
 * call builds its own formatter.
 */
package com.torrozo.app.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.text.StringFormatter;
import com.torrozo.app.MainClass;
import com.torrozo.app.R;
import com.torrozo.app.entity.DateFormatEnum;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SteyDateUtil {

    /**
     * True only when toCompare is strictly later than the current time; an equal instant gives
     * false, and a null argument throws NullPointerException.
     */
    public static boolean compareNowTime(Date toCompare) {
        Date now = new Date();
        long t = toCompare.getTime() - now.getTime();
        return t > 0;
    }

    /**
     * 将对应格式化的字符串时间转为long类型
     */
    public static long dateToLong(String str, DateFormatEnum formatEnum) {
        // -1 is the "no value" sentinel, which is also a valid instant one millisecond before the
        // epoch, so callers cannot tell them apart by value alone.
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        if (null == formatEnum) {
            // A null format falls back to the StrikeDate pattern, as dateToString and
            // formatInstant also do.
            formatEnum = DateFormatEnum.StrikeDate;
        }
        DateFormat format = new SimpleDateFormat(formatEnum.getValue(), Locale.getDefault());
        try {
            // SimpleDateFormat is lenient by default and parse(String) stops at the first
            // unmatched character, so an out-of-range day such as 30 in a 28-day month rolls into
            // the next month and trailing text is ignored.
            Date date = format.parse(str);
            if (null != date) {
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 格式化时间日期
     */
    public static String dateToString(Date date, DateFormatEnum formatEnum) {
        if (null == formatEnum) {
            formatEnum = DateFormatEnum.StrikeDate;
        }
        try {
            // Formats in the default time zone; any exception is logged and turned into null,
            // whereas formatDateToString returns "" for a null date.
            CharSequence format = android.text.format.DateFormat.format(formatEnum.getValue(), date);
            return format.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CharSequence formatCardEventTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        // Both branches use the same pattern and differ only in locale, which changes the weekday
        // name; endTime must be a zone-less local date-time, and a failed parse formats the -1
        // sentinel as a real instant.
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            return formatPattern("EEE MM-dd", Locale.CHINESE, formatLocalDateToLong(endTime));
        } else {
            return formatPattern("EEE MM-dd", Locale.ENGLISH, formatLocalDateToLong(endTime));
        }
    }

    public static CharSequence formatCreateEventStartTime(Calendar strikes) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            // Both variants use the 24-hour HH field whatever the device setting is.
            return formatPattern("yyyy年MMMdd HH:mm", Locale.CHINESE, strikes.getTimeInMillis());
        } else {
            return formatPattern("MMM dd,yyyy HH:mm", Locale.ENGLISH, strikes.getTimeInMillis());
        }
    }

    /**
     * 格式化时间
     */
    public static String formatDateToString(Date date, DateFormatEnum formatEnum) {
        if (null == date) return "";
        // formatEnum is not null-checked here, so it must be supplied; there is no StrikeDate
        // fallback.
        CharSequence format = android.text.format.DateFormat.format(formatEnum.getValue(), date);
        return format.toString();
    }

    public static CharSequence formatFreeCancellationTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) return "";
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            // startTime is an ISO instant converted by formatTimeToLong and shown in the device
            // time zone.
            return formatPattern("MM月dd日HH:mm", Locale.CHINESE, formatTimeToLong(startTime));
        } else {
            return formatPattern("HH:mm, MMM dd", Locale.ENGLISH, formatTimeToLong(startTime));
        }
    }

    public static String formatInstant(String str, DateFormatEnum formatEnum) {
        if (TextUtils.isEmpty(str)) return "";
        if (null == formatEnum) {
            formatEnum = DateFormatEnum.StrikeDate;
        }
        try {
            // Instant.parse expects the ISO-8601 instant form ending in Z; the epoch value is then
            // formatted in the device time zone, so the same input can show a different day on
            // devices in different zones.
            Instant instant = Instant.parse(str);
            long l = instant.toEpochMilli();
            return android.text.format.DateFormat.format(formatEnum.getValue(), l).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Date formatInstantToDate(String str) {
        if (TextUtils.isEmpty(str)) return null;
        // There is no try block, so a malformed string throws DateTimeParseException to the caller
        // instead of returning a sentinel.
        Instant instant = Instant.parse(str);
        long l = instant.toEpochMilli();
        return new Date(l);
    }

    public static long formatInstantToLong(String str) {
        // Same result as formatTimeToLong: -1 for empty or unparseable input, otherwise epoch
        // milliseconds.
        if (TextUtils.isEmpty(str)) return -1;
        try {
            Instant instant = Instant.parse(str);
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static long formatLocalDateToLong(String endTime) {
        if (TextUtils.isEmpty(endTime)) return -1;
        // The text carries no zone and is read as device wall-clock time; because parse stops at
        // the first unmatched character, a trailing fraction or Z is dropped rather than rejected.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            return format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String formatPattern(String pattern, Locale locale, long timeInMillis) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat between callers;
        // format(Object) accepts the boxed long as epoch milliseconds and renders it in the
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        return format.format(timeInMillis);
    }

    public static CharSequence formatStringDateTo(String date, DateFormatEnum formatEnum) {
        // Input must be "yyyy-MM-dd"; only ParseException is caught, and it yields "".
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date1 = format.parse(date);
            CharSequence format1 = android.text.format.DateFormat.format(formatEnum.getValue(), date1);
            return format1.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long formatStringToLong(String str) {
        // Unlike most parsers here the sentinel is 0, which is also the epoch itself; a successful
        // parse returns local midnight of that day.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(str).getTime();
        } catch (ParseException ignored) {

        }
        return 0;
    }

    /**
     * In Chinese the 12-hour form puts the marker before the time; in English it follows with no
     * space, so 21:05 becomes "09:05PM" and then "09:05pm" after the replacements below.
     */
    public static String formatTimeMinute(long time) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                return android.text.format.DateFormat.format("HH:mm", time).toString();
            } else {
                return formatPattern("aahh:mm", Locale.CHINESE, time);
            }
        } else {
            String timeStr;
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                timeStr = android.text.format.DateFormat.format("HH:mm", time).toString();
            } else {
                timeStr = formatPattern("hh:mmaa", Locale.ENGLISH, time);
            }
            // The replacements only change the 12-hour output, since the HH:mm form contains no AM
            // or PM.
            return timeStr.replaceAll("AM", "am").replaceAll("PM", "pm");
        }
    }

    public static String formatTimeMinute24(long time) {
        // Always 24-hour in the default locale, ignoring both the app language and the device
        // setting.
        return android.text.format.DateFormat.format("HH:mm", time).toString();
    }

    public static CharSequence formatTimeMonDay(String date) {
        // Returns the input unchanged when it is not "yyyy-MM-dd", so callers may get the raw
        // string back.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(date);
            if (date1 == null) return date;
            if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
                date = formatPattern("MMMd日", Locale.CHINESE, date1.getTime());
            } else {
                date = formatPattern("MMM d", Locale.ENGLISH, date1.getTime());
            }
        } catch (ParseException ignored) {
        }
        return date;
    }

    public static long formatTimeToLong(String time) {
        // -1 for empty or unparseable input; used by the free-cancellation, remaining-time and
        // due-time helpers.
        if (TextUtils.isEmpty(time)) return -1;
        try {
            Instant instant = Instant.parse(time);
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static CharSequence formatTimeWeekDay(long l, boolean isMin) {
        // isMin selects the abbreviated weekday (EEE) instead of the full name (EEEE).
        if (isMin) {
            if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
                return formatPattern("EEE", Locale.CHINESE, l);
            } else {
                return formatPattern("EEE", Locale.ENGLISH, l);
            }
        }
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            return formatPattern("EEEE", Locale.CHINESE, l);
        } else {
            return formatPattern("EEEE", Locale.ENGLISH, l);
        }
    }

    public static CharSequence formatTimeWeekDayMonHour(long time) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                // Chinese output runs month, day and weekday together, while English puts the
                // weekday first and then day and month.
                return formatPattern("MMMd日EEEE HH:mm", Locale.CHINESE, time);
            } else {
                return formatPattern("MMMd日EEEE aahh:mm", Locale.CHINESE, time);
            }
        } else {
            String timeStr;
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                timeStr = formatPattern("EEEE d MMM HH:mm", Locale.ENGLISH, time);
            } else {
                timeStr = formatPattern("EEEE d MMM hh:mmaa", Locale.ENGLISH, time);
            }
            // As in formatTimeMinute, the 12-hour marker is lowered to am or pm; the 24-hour
            // branch passes through unchanged.
            timeStr = timeStr.replaceAll("AM", "am").replaceAll("PM", "pm");
            return timeStr;
        }
    }

    //yyyy/MM/dd
    public static CharSequence formatTimeYMD(Context context, long l) {
        // The pattern is the same in both branches and only the locale argument differs.
        if (LocalManageUtil.INSTANCE.isAppZh(context)) {
            return formatPattern("yyyy/MM/dd", Locale.CHINESE, l);
        } else {
            return formatPattern("yyyy/MM/dd", Locale.ENGLISH, l);
        }
    }

    //yyyy-MM-dd
    public static CharSequence formatTimeYMD2(Context context, long l) {
        // Locale is fixed to Chinese for this all-numeric pattern, matching getTodayYMD and
        // getNextDayYMD.
        return formatPattern("yyyy-MM-dd", Locale.CHINESE, l);
    }

    public static CharSequence formatTimeYearMon(Calendar calendar) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            return formatPattern("yyyy年MMM", Locale.CHINESE, calendar.getTimeInMillis());
        } else {
            // English uses MMMM, the full month name, then the year.
            return formatPattern("MMMM yyyy", Locale.ENGLISH, calendar.getTimeInMillis());
        }
    }

    public static CharSequence formatTimeYearMonDay(long time) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            return formatPattern("yyyy年MMMd日", Locale.CHINESE, time);
        } else {
            return formatPattern("d MMM yyyy", Locale.ENGLISH, time);
        }
    }

    public static String formatTimeYearMonDayByPoint(@Nullable Long dob) {
        // Both null and 0 are treated as "no date" and give null rather than a formatted epoch.
        if (null == dob||0L==dob) return null;
        CharSequence format = android.text.format.DateFormat.format("yyyy.MM.dd", dob.longValue());
        return format.toString();
    }

    public static CharSequence formatTimeYearWeekDayMonHour(long time) {
        if (LocalManageUtil.INSTANCE.isAppZh(MainClass.instance)) {
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                return formatPattern("yyyy年MMMd日EEEE HH:mm", Locale.CHINESE, time);
            } else {
                return formatPattern("yyyy年MMMd日EEEE aahh:mm", Locale.CHINESE, time);
            }
        } else {
            String timeStr;
            if (android.text.format.DateFormat.is24HourFormat(MainClass.instance)) {
                timeStr = formatPattern("EEEE d MMM yyyy HH:mm", Locale.ENGLISH, time);
            } else {
                timeStr = formatPattern("EEEE d MMM yyyy hh:mmaa", Locale.ENGLISH, time);
            }
            timeStr = timeStr.replaceAll("AM", "am").replaceAll("PM", "pm");
            return timeStr;
        }
    }

    public static Date formatToDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(date);
        } catch (ParseException ignored) {
        }
        return null;
    }

    public static String formatToPoint(String birthday) {
        if (TextUtils.isEmpty(birthday)) return null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(birthday);
            CharSequence date2 = android.text.format.DateFormat.format("yyyy.MM.dd", date);
            return date2.toString();
        } catch (ParseException ignored) {

        }
        return null;
    }

    public static String formatToPoint(Date birthday) {
        CharSequence date2 = android.text.format.DateFormat.format("yyyy.MM.dd", birthday);
        return date2.toString();
    }

    public static String getEndDateForExtension(String startOn) {
        Calendar cal = Calendar.getInstance();
        // startOn must parse as "yyyy-MM-dd"; if formatToDate returns null, Calendar.setTime
        // throws.
        cal.setTime(formatToDate(startOn));
        int date = cal.get(Calendar.DAY_OF_MONTH);
        int maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // On the last day of a month the end moves to the last day of the next month: day 30 of a
        // 30-day month goes to day 1 of the next, then to its maximum, for example 31.
        if (date == maxDate) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            return dateToString(cal.getTime(), DateFormatEnum.StrikeDate);
        } else {
            // Otherwise one calendar month is added, and Calendar clamps the day, so day 30 of a
            // month followed by a 28-day month ends on day 28.
            cal.add(Calendar.MONTH, 1);
            return dateToString(cal.getTime(), DateFormatEnum.StrikeDate);
        }
    }

    /**
     * 两个时间相差几天
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // Both sides are cut to local midnight so time of day does not count: 23:59 on one day to
        // 00:01 the next gives 1, and an end before the start gives a negative count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // Math.round absorbs the 23- or 25-hour days around daylight-saving changes, which plain
        // integer division would turn into an off-by-one.
        int gapCount = (int) Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (double) (1000 * 60 * 60 * 24));
        return gapCount;
    }

    //return yyyy-MM-dd
    public static String getNextDayYMD() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls month and year over, so the last day of a year gives the first day of
        // the next.
        cal.add(Calendar.DATE, 1);
        return formatPattern("yyyy-MM-dd", Locale.CHINESE, cal.getTimeInMillis());
    }

    /**
     * 获取时间区间
     */
    public static long getRange(@Nullable Date start, @Nullable Date end) {
        // Returns 0 when either side is null.
        if (null == start || null == end) return 0;
        long l = end.getTime() - start.getTime();
        // No midnight truncation and integer division toward zero: 47 hours gives 1 and minus 47
        // hours gives -1, unlike getGapCount which counts calendar days.
        return l / (1000 * 60 * 60 * 24);
    }

    public static long getRangeHourByDate(String checkInOn, String checkOutOn) {
        if (TextUtils.isEmpty(checkInOn) || TextUtils.isEmpty(checkOutOn)) return -1;
        // Both strings are ISO instants; a malformed one throws from formatInstantToDate rather
        // than returning -1.
        Date startDate = formatInstantToDate(checkInOn);
        Date endDate = formatInstantToDate(checkOutOn);
        long millSec = endDate.getTime() - startDate.getTime();
        // Whole hours truncated toward zero, so 90 minutes gives 1.
        return millSec / (1000 * 60 * 60);
    }

    /**
     * 通过两个时间的日历，计算相差的小时与分钟
     * return hour,min
     */
    public static int[] getRangeOfHourMin(Calendar calendar, Calendar calendar2) {
        if (null == calendar || null == calendar2) return null;
        int[] hourMin = new int[2];
        // The caller's Calendar objects are changed here, losing their seconds and milliseconds.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        // Example: 10:20:45 to 12:05:10 becomes 10:20 to 12:05, which is 105 minutes, so the
        // result is [1, 45]; for a negative span both parts are negative, since -90 gives -1 and
        // -30.
        int totalMin = (int) ((calendar2.getTimeInMillis() - calendar.getTimeInMillis()) / (1000 * 60));
        int hour = totalMin / 60;
        int min = totalMin - (hour * 60);
        hourMin[0] = hour;
        hourMin[1] = min;
        return hourMin;
    }

    public static String getRemainHourMinOfToday() {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        Calendar cal = Calendar.getInstance();
        // cal is set to today's local midnight, then moved one day ahead, to the start of
        // tomorrow.
        cal.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DATE), 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, 1);
        // Minutes from now, seconds dropped, until the next midnight: at 22:15 this is 105
        // minutes, giving hour 1 and minute 45; exactly at 00:00 it is 1440, giving hour 24.
        int totalMin = (int) ((cal.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 60));
        int hour = totalMin / 60;
        int min = totalMin - (hour * 60);
        // Values below 10 are passed through StringFormatter.padLeft; 10 and above use
        // String.valueOf.
        return StringFormatter.concat(hour < 10 ? StringFormatter.padLeft(hour, "0") : String.valueOf(hour), ":", min < 10 ? StringFormatter.padLeft(min, "0") : String.valueOf(min));
    }

    /**
     * return ms
     */
    public static long getRemainTimeByEndDate(String endDate) {
        if (TextUtils.isEmpty(endDate)) return 0;
        long curTime = Calendar.getInstance().getTimeInMillis();
        // endDate is an ISO instant; a parse failure gives -1, which the max below turns into 0,
        // the same as an end already passed.
        long end = formatTimeToLong(endDate);
        return Math.max(0, end - curTime);
    }

    /**
     * 今天剩余时间
     */
    public static long getRemainTimeOf24() {
        Calendar endCal = Calendar.getInstance();
        long currentTimeMillis = endCal.getTimeInMillis();
        // endCal is moved back to the start of today, local midnight, even though the next line's
        // name says end.
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        long todayEndTimeMillis = endCal.getTimeInMillis();
        // 24 hours minus the time elapsed since today's midnight: at 18:00 this gives 21,600,000
        // ms.
        long remainTimeOfToday = 24 * 60 * 60 * 1000 - (currentTimeMillis - todayEndTimeMillis);
        return remainTimeOfToday;
    }

    public static String getTimeTypeByDueOn(String DueOn) {
        if (TextUtils.isEmpty(DueOn)) return "";
        // DueOn is "yyyy-MM-dd"; a parse failure gives 0, so the due date becomes the epoch and
        // the result is "overdue".
        long dueOnMillis = formatStringToLong(DueOn);
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        Date nowDate = new Date();
        Date dueOnDate = new Date(dueOnMillis);

        Calendar overdueCalendar = Calendar.getInstance();
        overdueCalendar.setTime(dueOnDate);
        overdueCalendar.add(Calendar.DATE, 1);
        long overDueGapCount = getGapCount(nowDate, dueOnDate);
        // Overdue only once the whole due day has passed, that is from the next local midnight; on
        // the due day itself the result is "today", then "due_in_days" when 1 to 5 days remain,
        // and "" beyond that.
        if (nowMillis >= overdueCalendar.getTimeInMillis()) {
            return "overdue";
        } else if (overDueGapCount == 0) {
            return "today";
        } else if (overDueGapCount <= 5) {
            return "due_in_days";
        }

        return "";
    }

    //yyyy-MM-dd
    public static String getTodayYMD() {
        return formatPattern("yyyy-MM-dd", Locale.CHINESE, System.currentTimeMillis());
    }

    public static String getZodiacSignByDate(Context context, Long date) {
        // null, 0 and -1 are all treated as "no date", matching the sentinels of the parsers
        // above.
        if (null == date||0==date||-1==date) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Calendar.MONTH is 0-based, so case 0 is January; each case returns the entry that starts
        // in the previous month before the cutoff day and the next entry from the cutoff on, and
        // December from day 22 wraps to index 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The resource array must hold at least 12 entries, since indexes 0 to 11 are read.
        String[] zodiacArray = context.getResources().getStringArray(R.array.zodiac_sign_array);
        switch (month) {
            case 0:
                if (day < 20)
                    return zodiacArray[0];
                else
                    return zodiacArray[1];
            case 1:
                if (day < 19)
                    return zodiacArray[1];
                else
                    return zodiacArray[2];
            case 2:
                if (day < 21)
                    return zodiacArray[2];
                else
                    return zodiacArray[3];
            case 3:
                if (day < 20)
                    return zodiacArray[3];
                else
                    return zodiacArray[4];
            case 4:
                if (day < 21)
                    return zodiacArray[4];
                else
                    return zodiacArray[5];
            case 5:
                if (day < 21)
                    return zodiacArray[5];
                else
                    return zodiacArray[6];
            case 6:
                if (day < 23)
                    return zodiacArray[6];
                else
                    return zodiacArray[7];
            case 7:
                if (day < 23)
                    return zodiacArray[7];
                else
                    return zodiacArray[8];
            case 8:
                if (day < 23)
                    return zodiacArray[8];
                else
                    return zodiacArray[9];
            case 9:
                if (day < 23)
                    return zodiacArray[9];
                else
                    return zodiacArray[10];
            case 10:
                if (day < 22)
                    return zodiacArray[10];
                else
                    return zodiacArray[11];
            case 11:
                if (day < 22)
                    return zodiacArray[11];
                else
                    return zodiacArray[0];
        }
        // Returned only when the month falls outside 0 to 11.
        return "-";
    }

    public static boolean isCurrentYear(long timeMillis) {
        Calendar targetCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timeMillis);
        // Compares years in the device time zone, so an instant near New Year can count as a
        // different year in another zone.
        return targetCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR);
    }

    /**
     * 如果某一个date在start与end的之间
     */
    public static boolean isMidDate(Date date, Calendar start, Calendar end) {
        Calendar targetCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        targetCal.setTime(date);
        targetCal.set(Calendar.HOUR_OF_DAY, 0);
        targetCal.set(Calendar.MINUTE, 0);
        targetCal.set(Calendar.SECOND, 0);
        targetCal.set(Calendar.MILLISECOND, 0);
        long targetMillis = targetCal.getTimeInMillis();
        // start and end are copied through getTime(), so the caller's calendars are not changed,
        // unlike in getRangeOfHourMin.
        startCal.setTime(start.getTime());
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long startMillis = startCal.getTimeInMillis();
        endCal.setTime(end.getTime());
        endCal.set(Calendar.HOUR_OF_DAY, 0);
        endCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);
        long endMillis = endCal.getTimeInMillis();
        // Both bounds are exclusive at day level: a date on the same day as start or end gives
        // false.
        return startMillis < targetMillis && endMillis > targetMillis;
    }

    public static boolean isNowBefore(String startTime) {
        // An empty or unparseable startTime gives -1, so the result is false.
        long l = formatInstantToLong(startTime);
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis < l;
    }

    public static boolean isSameDate(Date date1, Date date2) {
        if (null == date1 || null == date2) return false;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Only year, month and day are compared, in the device time zone; a null on either side
        // gives false.
        return (cal.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
                && (cal.get(Calendar.MONTH) == cal2.get(Calendar.MONTH))
                && (cal.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isSameYear(long timeMillis, long currentTimeMillis) {
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timeMillis);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(currentTimeMillis);
        return targetCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR);
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(Date date) {
        CharSequence format = android.text.format.DateFormat.format("yyyy-MM-dd", date);

        long timeInMillis = new Date().getTime();
        CharSequence todayStr = android.text.format.DateFormat.format("yyyy-MM-dd", timeInMillis);

        // Comparing formatted day strings ignores the time of day.
        return format.toString().equals(todayStr.toString());
    }

    /**
     * 是否是今天之前或者今天
     */
    public static boolean isTodayOrBefore(long time) {
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so in the afternoon this lands on noon rather than midnight;
        // the result is unaffected because any instant on today's date also matches the string
        // check below.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        String now = android.text.format.DateFormat.format("yyyy-MM-dd", time).toString();
        String today = android.text.format.DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
        // True for any earlier instant or any instant on today's date, and false for any later
        // day.
        return time < calendar.getTimeInMillis() || now.equals(today);
    }

    /**
     * 是否是明天
     */
    public static boolean isTomorrow(Date date) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_YEAR addition rolls over into the next year at year end.
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        CharSequence today = android.text.format.DateFormat.format("yyyy-MM-dd", date);
        CharSequence tomorrow = android.text.format.DateFormat.format("yyyy-MM-dd", calendar.getTime());
        return today.toString().equals(tomorrow.toString());
    }
}
