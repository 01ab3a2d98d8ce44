/*
 * Centered popup that shows a caller-supplied title over two scroll pickers, filled with two-digit
 * hour (00–23) and minute (00–59) strings. onCreate binds the views from the dialog_select_time
 * layout, gives both the cancel and OK buttons a plain dismiss, and then fills the pickers.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.widget.StringPickerView.StringScrollPicker;

import java.util.ArrayList;
import java.util.List;

public class StartDatePop extends CenterPopupView {
    TextView tv_title, tv_cancel,tv_ok;
    StringScrollPicker picker_hour, picker_minute;
    Context context;
    private final String title;

    public StartDatePop(@NonNull Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;

    };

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
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        picker_hour = findViewById(R.id.picker_hour);
        picker_minute = findViewById(R.id.picker_minute);
        // The title comes from the constructor, so it is fixed for the popup's whole lifetime.
        tv_title.setText(title);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        hourDatas = new ArrayList<>();
        // Values below 10 get a leading zero, e.g. 7 becomes "07" and 15 stays "15", so every
        // entry has exactly two characters.
        for (int i = 0; i < 24; i++) {
            hourDatas.add(i < 10 ? "0"+i : i+"");
        }
        picker_hour.setData(hourDatas);
        minuteDatas = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteDatas.add(i < 10 ? "0"+i : i+"");
        }
        picker_minute.setData(minuteDatas);
    }

    /**
     * Both lists stay null until onCreate builds them, and each picker receives its list only
     * after the list is fully filled.
     */
    private List<String> hourDatas;
    private List<String> minuteDatas;

}
