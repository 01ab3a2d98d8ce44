package com.torrozo.app.widget.CalendarRerentPreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.R;

import java.util.List;

/**
 * Scrolling list of months previewing the rerent ranges. init sets the orientation and the flags,
 * and setController builds the month adapter from the controller and the day lists.
 */
public class DayPickerView extends RecyclerView {
    protected SimpleMonthAdapter mAdapter;
    protected Context mContext;
    private DatePickerController mController;
    private TypedArray typedArray;
    private boolean isNotRange;
    private String systemDate;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        // Kept for the adapter, which reads the colours and sizes from it.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DatePickerController getController() {
        return mController;
    }

    /**
     * Valid only after setController; before that mAdapter is null.
     */
    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays() {
        return mAdapter.getSelectedDays();
    }

    /**
     * orientation is a LinearLayoutManager orientation. The flags reach the adapter only when init
     * runs before the first setController call.
     */
    public void init(int orientation, boolean isNotRange, String systemDate) {
        this.isNotRange = isNotRange;
        this.systemDate = systemDate;
        setLayoutManager(new LinearLayoutManager(mContext, orientation, false));
        if (orientation == RecyclerView.HORIZONTAL) {
            setHorizontalScrollBarEnabled(false);
        } else {
            setVerticalScrollBarEnabled(false);
        }
        setFadingEdgeLength(0);
    }

    public void setController(DatePickerController controller, List<Long> unAbleDays, List<Long> successDays,
                              List<Long> highProbDays,
                              List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> unAbleSelectList,
                              SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        boolean controllerChanged = mController != controller;
        mController = controller;
        // The adapter is built once per controller; later calls with the same controller only redraw it with the lists it was built with.
        if (mAdapter == null || controllerChanged) {
            mAdapter = new SimpleMonthAdapter(getContext(), mController, typedArray, unAbleDays, successDays,
                    highProbDays, unAbleSelectList, selectedDays, isNotRange, systemDate);
        }
        mAdapter.notifyDataSetChanged();
        setAdapter(mAdapter);
    }
}
