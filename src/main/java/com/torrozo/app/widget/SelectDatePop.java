/*
 * Drop-down picker for one month within the twelve months ending at the current month. onCreate
 * fills a year picker with one or two years and a month picker with that year's months inside the
 * window, preselecting the year and 1-based month passed in, where -1 means none. Changing the
 * year swaps the month list. Confirm writes the choice to tv_date and posts a DateFilterEvent with
 * year and 1-based month, and reset restores the default label and posts -1 for both. The optional
 * arrow turns on open and back on dismiss.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import app.event.DateFilterEvent;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torrozo.app.R;
import com.torrozo.app.utils.ImageTools;
import com.torrozo.app.utils.LocalManageUtil;
import com.torrozo.app.widget.StringPickerView.ScrollPickerView;
import com.torrozo.app.widget.StringPickerView.StringScrollPicker;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SelectDatePop extends PartShadowPopupView {
    Context context;
    StringScrollPicker picker_month, picker_year;
    TextView tv_reset, tv_confirm;
    private final int year;
    private final int month;

    TextView tv_date;
    ImageView iv_arrow;

    /**
     * tv_date must be non-null, since both buttons write to it without a check; iv_arrow may be
     * null.
     */
    public SelectDatePop(@NonNull Context context, int year, int month, TextView tv_date, ImageView iv_arrow) {
        super(context);
        this.context = context;
        this.year = year;
        this.month = month;
        this.tv_date = tv_date;
        this.iv_arrow = iv_arrow;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (iv_arrow != null) {
            ImageTools.rotateArrow(iv_arrow, false);
        }
        tv_reset = findViewById(R.id.btn_reset);
        tv_confirm = findViewById(R.id.btn_confirm);
        picker_month = findViewById(R.id.picker_month);
        picker_year = findViewById(R.id.picker_year);

        tv_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                tv_date.setText(R.string.SteyWallet_Past12MonthsLabel);
                tv_date.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                // The year and month of -1 match the no-choice value the constructor accepts.
                EventBus.getDefault().post(new DateFilterEvent(false, null, -1, -1));
            }
        });
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedMonth = picker_month.getSelectedItem().toString();
                String selectedYear = picker_year.getSelectedItem().toString();

                dismiss();
                if (LocalManageUtil.INSTANCE.isAppZh(context)) {
                    tv_date.setText(selectedYear + "年" + selectedMonth);
                } else {
                    tv_date.setText(selectedMonth + " " + selectedYear);
                }
                tv_date.setTextColor(ContextCompat.getColor(context, R.color.color_6d));

                // monthOrigin lists all month names in calendar order, so the chosen name's index
                // plus one is the 1-based month; for example, the fifth entry gives 5.
                int index = monthOrigin.indexOf(selectedMonth);
                EventBus.getDefault().post(new DateFilterEvent(false, null, Integer.parseInt(selectedYear), index + 1));
            }
        });

        monthDatas = new ArrayList<>();
        yearDatas = new ArrayList<>();

        // get now year and month
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);

        // Calendar.MONTH is 0-based, and going back 11 months gives the window's first month. In
        // April (3), startMonth is 4, so the window runs from May last year to April this year.
        calendar.add(Calendar.MONTH, -11);
        calendar.get(Calendar.YEAR);
        final int startMonth = calendar.get(Calendar.MONTH);
        AppLogger.logger.d("onCreate: " + startMonth, new Object[0]);

        // init month origin data
        monthOrigin = Arrays.asList(context.getResources().getStringArray(R.array.months_array));

        picker_year.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int i) {
                // The month list depends on the year only when two years are offered. Index 0 is
                // last year, showing startMonth through December, and index 1 is this year,
                // showing January through currentMonth. Each switch moves the month selection to
                // the first entry.
                if (yearDatas.size() == 2) {
                    if (i == 0) {
                        monthDatas = monthOrigin.subList(startMonth, 12);
                        picker_month.setData(monthDatas);
                        picker_month.setSelectedPosition(0);
                    } else {
                        monthDatas = monthOrigin.subList(0, currentMonth + 1);
                        picker_month.setData(monthDatas);
                        picker_month.setSelectedPosition(0);
                    }
                }
            }
        });
        // In December, startMonth is 0, so the whole window lies in the current year and only that
        // year is offered.
        if (currentMonth == 11) {
            yearDatas.add(String.valueOf(currentYear));
            picker_year.setData(yearDatas);
            picker_year.setSelectedPosition(0);
        } else {
            yearDatas.add(String.valueOf(currentYear - 1));
            yearDatas.add(String.valueOf(currentYear));
            picker_year.setData(yearDatas);
            // A year of -1 defaults to the current year.
            if (year == currentYear || year == -1) {
                picker_year.setSelectedPosition(1);
            } else {
                picker_year.setSelectedPosition(0);
            }
        }

        int selectYear = Integer.parseInt(picker_year.getSelectedItem().toString());

        if (selectYear == currentYear) {
            monthDatas = monthOrigin.subList(0, currentMonth + 1);
        } else {
            monthDatas = monthOrigin.subList(startMonth, 12);
        }

        picker_month.setData(monthDatas);
        // month is 1-based. This year's list starts at January, so its position is month - 1,
        // while last year's list starts at startMonth. For example, June with startMonth 4 sits at
        // 6 - 1 - 4 = 1.
        if (month != -1) {
            if (selectYear == currentYear) {
                picker_month.setSelectedPosition(month - 1);
            } else {
                picker_month.setSelectedPosition(month - 1 - startMonth);
            }
        } else {
            // With no month given, position currentMonth is chosen, which is the last entry of the
            // current year's list.
            picker_month.setSelectedPosition(currentMonth);
        }


    }

    private List<String> monthDatas;
    private List<String> yearDatas;
    private List<String> monthOrigin;


    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reverses the arrow rotation applied in onCreate.
        if (iv_arrow != null) {
            ImageTools.rotateArrow(iv_arrow, true);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_select_date;
    }
}
