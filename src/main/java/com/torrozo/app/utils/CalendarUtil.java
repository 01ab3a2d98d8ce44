/*
 * Writes events with a ten-minute alert reminder into the system calendar through the calendar
 * content provider, and finds or deletes events by title. addCalendarEvent gets a calendar id from
 * checkCalendarAccount, which reads the calendar table and calls addCalendarAccount to insert an
 * account row only when that table is empty. checkCalendarAccount overwrites the static account
 * name, type and display name with those of the first calendar row it finds, so these fields are
 * shared state that later inserts use. Failures return -1 or false, or simply return, and
 * addCalendarEvent also shows a toast.
 */
package com.torrozo.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;

import java.util.Calendar;
import java.util.TimeZone;

import logging.Logger;

public class CalendarUtil {
    private static final String TAG = "CalendarUtil";
    /**
     * Content URIs for the calendars, events and reminders tables; every query and insert builds
     * its Uri from these strings.
     */
    public static String CALANDER_URL = "content://com.android.calendar/calendars";
    public static String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    public static String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * Defaults used when this class creates its own calendar. The account name, type and display
     * name are not final because checkCalendarAccount replaces them with an existing calendar's
     * values.
     */
    public static String CALENDARS_NAME = "appcal";
    public static String CALENDARS_ACCOUNT_NAME = "calendar@mail.example";
    public static String CALENDARS_ACCOUNT_TYPE = "com.android.exchange";
    public static String CALENDARS_DISPLAY_NAME = "appcal";

    /**
     * 增加日历账户，在系统日历表下添加一个记录
     *
     * @return long 记录ID号
     */
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALANDER_URL);
        // The provider creates calendar rows only for sync adapters, so the insert is made as a
        // sync adapter with the account name and type as query parameters; the same name is also
        // stored as the owner account.
        calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null result from insert means the provider rejected the row and is reported as -1;
        // otherwise the new row id is parsed from the last path segment.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 向日历中添加
     */
    public static boolean addCalendarEvent(Context context, String title, String location, String description,
                                           long eventTimeStart, long eventTimeEnd) {
        // 获取日历账户的id

        int calId = checkAndAddCalendarAccount(context);
        // A negative id means no calendar existed and none could be created, so no event is
        // written.
        if (calId < 0) {
            Toaster.show(R.string.Android_Community_Event_SystemCalErrorToast);
            return false;
        }

        // 添加日历事件
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        // 日历时间是毫秒
        // 设置开始时间和结束时间
        Calendar mCalendar = Calendar.getInstance();
        // The pass through Calendar returns the same epoch milliseconds, so DTSTART and DTEND are
        // exactly the values the caller gave.
        mCalendar.setTimeInMillis(eventTimeStart);
        eventTimeStart = mCalendar.getTime().getTime();

        mCalendar.setTimeInMillis(eventTimeEnd);
        eventTimeEnd = mCalendar.getTime().getTime();
        event.put(CalendarContract.Events.DTSTART, eventTimeStart);
        event.put(CalendarContract.Events.DTEND, eventTimeEnd);

        event.put(CalendarContract.Events.HAS_ALARM, false);//是否有闹钟

        // The event time zone is the device default at the time of insert.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        Uri newEvent = context.getContentResolver().insert(Uri.parse(CALANDER_EVENT_URL), event);
        if (newEvent == null) { // 添加日历事件失败直接返回
            Toaster.show(R.string.Community_Event_AddToCalErrorToast);
            return false;
        }

        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is linked to the event by the id parsed from the URI that the event insert
        // returned.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 提前10分钟有提醒
        values.put(CalendarContract.Reminders.MINUTES, 10);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If this insert fails, the event row just written stays in the calendar while the method
        // returns false.
        Uri uri = context.getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values);
        if (uri == null) { // 添加事件提醒失败直接返回
            Toaster.show(R.string.Android_Community_Event_AddCalendarRemindErrorToast);
            return false;
        }
        return true;
    }

    /**
     * 检查是否存在日历账户，如果不存在，则添加进去，并返回最新的账户ID
     */
    public static int checkAndAddCalendarAccount(Context context) {
        // An existing calendar is reused as it is. After a successful insert the table is read
        // again, so the id returned is the int from checkCalendarAccount and not the long insert
        // id.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否存在日历账户,如果存在，则返回日历账户的id，如果不存在返回-1
     */
    @SuppressLint("Range")
    public static int checkCalendarAccount(Context context) {
        // The query has no selection, so it reads every calendar on the device and not only the
        // one this class creates.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null,
                null, null, null);
        if (null == cursor) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            int count = cursor.getCount();
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                // These static fields are overwritten here, so any later addCalendarAccount call
                // uses the first calendar's account values.
                CALENDARS_ACCOUNT_NAME = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                CALENDARS_ACCOUNT_TYPE = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE));
                CALENDARS_DISPLAY_NAME = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on each return path inside the try.
            cursor.close();
        }
    }

    /**
     * 删除日历事件
     *
     * @param title   删除日历事件的title
     */
    @SuppressLint("Range")
    public static void deleteCalendarEvent(Context context, String title) {
        // Reads every event row without a selection and filters by title in Java, so the work
        // grows with the size of the whole events table.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_EVENT_URL), null, null,
                null, null);
        if (null == cursor) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                    String eventTitle = cursor.getString(cursor.getColumnIndex("title"));
                    // Every row whose title equals the given one is deleted, not only the first; a
                    // null or empty title matches nothing.
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Calendars._ID names the shared _id column, so this reads the event row's
                        // own id.
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)); // 取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) { // 事件删除失败
                            return;
                        }
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 查找是否存在相同的日历提醒
     *
     * @return -1 无相同日历提醒 | 其他 存在相同日历提醒
     */
    @SuppressLint("Range")
    public static int searchCalendarEvent(Context context, String title, long startTime, long endTime) {
        // Returns the id of the first event whose title, start and end all match exactly; for
        // example, a stored event from 1000 to 2000 matches only a call with startTime 1000 and
        // endTime 2000.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_EVENT_URL), null, null,
                null, null);
        if (null == cursor) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                    String eventTitle = cursor.getString(cursor.getColumnIndex("title"));
                    long eventStartTime = cursor.getLong(cursor.getColumnIndex("dtstart"));
                    long eventEndTime = cursor.getLong(cursor.getColumnIndex("dtend"));
                    Logger.d(TAG, "searchCalendarEvent: " + eventTitle + ",start=" + eventStartTime + ",end=" + eventEndTime);
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)
                            && startTime == eventStartTime && endTime == eventEndTime) {
                        return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                    }
                }
            }
            // No matching row, or an empty table, ends here with -1.
            return -1;
        } finally {
            cursor.close();
        }
    }
}
