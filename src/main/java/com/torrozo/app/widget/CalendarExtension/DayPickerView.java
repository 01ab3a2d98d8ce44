/*
 * A scrolling list of calendar months whose rows come from a SimpleMonthAdapter. The constructor
 * keeps the styled attributes and the context. init then sets the scroll orientation and stores
 * the range, edit and system-date options. setController stores the controller, the day lists and
 * the preselected days, then builds and attaches the adapter from all of these. The adapter reads
 * the init values when it is built, so init has to run before the first setController.
 */
package com.torrozo.app.widget.CalendarExtension;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.R;

import java.util.List;

/**
 * This displays a list of months in a calendar format with selectable days.
 */
public class DayPickerView extends RecyclerView {
    /**
     * Set only by the full constructor, after the layout-editor check, and used by init to build
     * the layout manager.
     */
    protected Context mContext;
    private String systemDate;
    protected int mCurrentScrollState = 0;
    /**
     * Holds the dx or dy of the latest scroll event along the list's axis, not an accumulated
     * position.
     */
    protected long mPreviousScrollPosition;
    protected int mPreviousScrollState = 0;
    protected SimpleMonthAdapter mAdapter;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    /**
     * Read from the DayPickerView styleable in the constructor and passed to the adapter. It is
     * null when the view is built in the layout editor.
     */
    private TypedArray typedArray;
    private DatePickerController mController;
    private boolean isNotRange;
    private boolean isEdit;
    private List<Long> unAbleDays;
    private List<Long> successDays;
    private List<Long> highProbDays;
    private List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> unAbleSelectList;


    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DatePickerController getController() {
        return mController;
    }

    /**
     * mAdapter is null until setController has run, so calling this earlier fails.
     */
    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays() {
        return mAdapter.getSelectedDays();
    }

    public TypedArray getTypedArray() {
        return typedArray;
    }

    public void init(int orientation, boolean isNotRange, boolean isEdit, String systemDate) {
        this.isNotRange = isNotRange;
        this.isEdit = isEdit;
        this.systemDate = systemDate;
        setLayoutManager(new LinearLayoutManager(mContext, orientation, false));
        setUpListView(orientation);
        onScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                // Index 0 is the first attached child, and the cast expects every child to be a
                // SimpleMonthView. A list with no children ends the callback early.
                final SimpleMonthView child = (SimpleMonthView) view.getChildAt(0);
                if (child == null) {
                    return;
                }
                if (orientation == RecyclerView.HORIZONTAL) {
                    mPreviousScrollPosition = dx;
                } else {
                    mPreviousScrollPosition = dy;
                }
                mPreviousScrollState = mCurrentScrollState;
            }
        };
    }

    /**
     * Sets the controller for monitoring changes, and performs initialization.
     *
     * @param mController DatePickerController
     */
    public void setController(DatePickerController mController, List<Long> unAbleDays, List<Long> successDays, List<Long> highProbDays,
                              List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> unAbleSelectList,
                              SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Every field is stored before setUpAdapter runs, because it reads them when it creates
        // the adapter.
        this.unAbleDays = unAbleDays;
        this.successDays = successDays;
        this.highProbDays = highProbDays;
        this.unAbleSelectList = unAbleSelectList;
        this.mController = mController;
        this.selectedDays = selectedDays;
        setUpAdapter();
        setAdapter(mAdapter);
    }

    // 刷新期间日历
    public void setUpAdapter() {
        // The adapter is created only on the first call, from the fields as they are then. Later
        // calls reuse it and only notify it, so lists passed to a later setController do not
        // replace the ones it already holds.
        if (mAdapter == null) {
            mAdapter = new SimpleMonthAdapter(getContext(), mController, typedArray, unAbleDays, successDays, highProbDays, unAbleSelectList, selectedDays, isNotRange, isEdit, systemDate);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setUpListView(int orientation) {
        if (orientation == RecyclerView.HORIZONTAL) {
            setHorizontalScrollBarEnabled(false);
        } else {
            setVerticalScrollBarEnabled(false);
        }
        setOnScrollListener(onScrollListener);
        setFadingEdgeLength(0);
    }

    private OnScrollListener onScrollListener;

    public DayPickerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // The layout editor skips attribute reading, so typedArray and mContext stay null there.
        if (isInEditMode()) {
            return;
        }

        // Not recycled here, since it is kept in the field for getTypedArray and the adapter.
        typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DayPickerView);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContext = context;
    }
}
