/*
 * Shows a centered popup with two string scroll pickers for hour and minute. Confirming posts the
 * picked time on the default EventBus as a DateLabel, tagged "time" when the title equals the
 * start-time label and "duration" otherwise. The constructor chosen sets the mode: an hour/minute
 * pair gives 24 hours with half-hour minute steps, and a Calendar gives every minute, limited to
 * at least an hour from now when that Calendar falls on today. onCreate fills both lists and sets
 * the first selection, and the hour picker's listener rebuilds the minute list whenever the hour
 * changes.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.utils.SteyDateUtil;
import com.torrozo.app.widget.StringPickerView.ScrollPickerView;
import com.torrozo.app.widget.StringPickerView.StringScrollPicker;

import app.event.DateLabel;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectTimePop extends CenterPopupView {
    private final String title;
    TextView tv_ok;
    TextView tv_cancel;
    TextView tv_title;
    Context context;
    /**
     * hour and minute are read only in the hour/minute mode, used when selectTime is null; the
     * Calendar constructor leaves them at 0.
     */
    private int hour;
    private int minute;
    /**
     * A non-null selectTime switches onCreate to the full-minute mode.
     */
    private Calendar selectTime;

    public SelectTimePop(@NonNull Context context, String title, int hour, int minute) {
        super(context);
        this.context = context;
        this.title = title;
        this.hour = hour;
        this.minute = minute;
    }

    public SelectTimePop(@NonNull Context context, String title, Calendar selectTime) {
        super(context);
        this.context = context;
        this.title = title;
        this.selectTime = selectTime;
    }

    StringScrollPicker picker_hour;
    StringScrollPicker picker_minute;

    private List<String> hourDatas;
    private List<String> minuteDatas;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_time;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        picker_hour = (StringScrollPicker) findViewById(R.id.picker_hour);
        picker_minute = (StringScrollPicker) findViewById(R.id.picker_minute);
        tv_title.setText(title);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        // Must be an exact match with the localized start-time string; any other title makes the
        // confirm button post a "duration" event.
        final boolean isStartTime = context.getString(R.string.Label_StartTime).equals(title);

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker items are zero-padded strings, so "07" parses to 7.
                String hourStr = picker_hour.getSelectedItem().toString();
                String minuteStr = picker_minute.getSelectedItem().toString();

                // The Calendar starts at the current moment, so only hour and minute are replaced;
                // the posted date is today and seconds and milliseconds come from now, even when
                // selectTime held another day.
                Calendar instance = Calendar.getInstance();
                instance.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourStr));
                instance.set(Calendar.MINUTE, Integer.parseInt(minuteStr));
                if (isStartTime)
                    EventBus.getDefault().post(new DateLabel(instance, "time"));
                else
                    EventBus.getDefault().post(new DateLabel(instance, "duration"));
                dismiss();
            }
        });
        hourDatas = new ArrayList<>();
        minuteDatas = new ArrayList<>();

        if (selectTime != null) {
            int hour = selectTime.get(Calendar.HOUR_OF_DAY);
            int minute = selectTime.get(Calendar.MINUTE);
            // Today gets a restricted range; any other day gets the full 00–23 and 00–59 lists.
            boolean sameDate = SteyDateUtil.isSameDate(selectTime.getTime(), new Date());
            if (sameDate) {
                boolean isZero = hour == 0 && minute == 0;
                // For today, the earliest selectable time is one hour from now.
                Calendar now = Calendar.getInstance();
                // Example: at 14:20 this gives nowHour 15 and nowMinute 20. At 23:30 it rolls to
                // 00:30, so nowHour is 0 and the hour list covers all 24 hours.
                now.add(Calendar.MINUTE, 60);
                int nowHour = now.get(Calendar.HOUR_OF_DAY);
                int nowMinute = now.get(Calendar.MINUTE);
                // Position 0 of the hour list is nowHour, so a picker position is the hour minus
                // nowHour.
                for (int i = nowHour; i < 24; i++) {
                    String temp = i + "";
                    if (i < 10) {
                        temp = "0" + temp;
                    }
                    hourDatas.add(temp);
                }
                picker_hour.setData(hourDatas);
                AppLogger.INSTANCE.d("onCreate: " + hour + "," + minute + "," + nowHour + "," + nowMinute, new Object[0]);
                // A preset of 00:00 counts as unset. When the preset hour is no later than
                // nowHour, the first hour is selected, so minutes before nowMinute are left out.
                if (isZero || hour <= nowHour) {
                    for (int i = nowMinute; i < 60; i++) {
                        String temp = i + "";
                        if (i < 10) {
                            temp = "0" + temp;
                        }
                        minuteDatas.add(temp);
                    }
                    picker_minute.setData(minuteDatas);
                    // Offsets are clamped at 0. With hour 14, minute 50 and now-plus-an-hour at
                    // 15:45, the hour position is 0 ("15") and the minute position is 5 ("50").
                    picker_hour.setSelectedPosition(Math.max(0, hour - nowHour));
                    picker_minute.setSelectedPosition(Math.max(0, minute - nowMinute));
                } else {
                    // A later hour gets all 60 minutes, so the minute value is also its position.
                    for (int i = 0; i < 60; i++) {
                        String temp = i + "";
                        if (i < 10) {
                            temp = "0" + temp;
                        }
                        minuteDatas.add(temp);
                    }
                    picker_minute.setData(minuteDatas);
                    picker_hour.setSelectedPosition(Math.max(0, hour - nowHour));
                    picker_minute.setSelectedPosition(minute);
                }
                picker_hour.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                    @Override
                    public void onSelected(ScrollPickerView v, int position) {
                        // Only the first hour, nowHour, limits minutes to nowMinute onward. Any
                        // hour change resets the minute selection to the first item.
                        if (position == 0) {
                            minuteDatas.clear();
                            for (int i = nowMinute; i < 60; i++) {
                                String temp = i + "";
                                if (i < 10) {
                                    temp = "0" + temp;
                                }
                                minuteDatas.add(temp);
                            }
                            picker_minute.setData(minuteDatas);
                            picker_minute.setSelectedPosition(0);
                        } else {
                            minuteDatas.clear();
                            for (int i = 0; i < 60; i++) {
                                String temp = i + "";
                                if (i < 10) {
                                    temp = "0" + temp;
                                }
                                minuteDatas.add(temp);
                            }
                            picker_minute.setData(minuteDatas);
                            picker_minute.setSelectedPosition(0);
                        }
                    }
                });
            } else {
                // On other days every list index equals its value, so the preset hour and minute
                // are used directly as positions.
                for (int i = 0; i < 24; i++) {
                    String temp = i + "";
                    if (i < 10) {
                        temp = "0" + temp;
                    }
                    hourDatas.add(temp);
                }
                for (int i = 0; i < 60; i++) {
                    String temp = i + "";
                    if (i < 10) {
                        temp = "0" + temp;
                    }
                    minuteDatas.add(temp);
                }
                picker_hour.setData(hourDatas);
                picker_minute.setData(minuteDatas);
                picker_hour.setSelectedPosition(hour);
                picker_minute.setSelectedPosition(minute);
            }
        } else {
            for (int i = 0; i < 24; i++) {
                String temp = i + "";
                if (i < 10) {
                    temp = "0" + temp;
                }
                hourDatas.add(temp);
            }
            // A title matching the schedule time-picker string, ignoring case, offers "00" and
            // "30" for every hour.
            boolean isTime = context.getString(R.string.Room_Schedules_TimePicker_Title).equalsIgnoreCase(title);
            if (isTime) {
                minuteDatas.add("00");
                minuteDatas.add("30");
            } else {
                // In the other case, hour 0 offers only "30", so 00:00 cannot be picked.
                if (hour == 0) {
                    minuteDatas.add("30");
                } else {
                    minuteDatas.add("00");
                    minuteDatas.add("30");
                }
            }

            picker_hour.setData(hourDatas);
            picker_minute.setData(minuteDatas);
            picker_hour.setSelectedPosition(hour);
            // With only "30" listed, index 0 is the one choice. Otherwise any non-zero minute maps
            // to index 1: a preset of 15 shows "30".
            if (hour == 0 && !isTime) {
                picker_minute.setSelectedPosition(0);
            } else {
                picker_minute.setSelectedPosition(minute == 0 ? 0 : 1);
            }
            picker_hour.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                @Override
                public void onSelected(ScrollPickerView v, int position) {
                    // Position 0 is hour "00", the one hour whose minute list differs between the
                    // two titles.
                    if (position == 0) {
                        minuteDatas.clear();
                        if (isTime) {
                            minuteDatas.add("00");
                            minuteDatas.add("30");
                        } else
                            minuteDatas.add("30");
                        picker_minute.setData(minuteDatas);
                        picker_minute.setSelectedPosition(0);
                    } else {
                        minuteDatas.clear();
                        minuteDatas.add("00");
                        minuteDatas.add("30");
                        picker_minute.setData(minuteDatas);
                        picker_minute.setSelectedPosition(0);
                    }
                }
            });
        }


    }
}
