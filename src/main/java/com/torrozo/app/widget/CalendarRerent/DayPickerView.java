/*
 * A scrolling list of month views whose adapter is built from picker settings and data lists
 * passed in from outside. Callers call init first, which sets the orientation and stores the
 * flags, then setController, which stores the controller and day lists, builds the adapter from
 * all of them and attaches it. The styled attributes read in the constructor are kept and handed
 * to the adapter rather than read here. Selection state lives in the adapter, so getSelectedDays
 * works only after setController has run.
 */
package com.torrozo.app.widget.CalendarRerent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.R;

import java.util.List;

public class DayPickerView extends RecyclerView {
    protected SimpleMonthAdapter mAdapter;
    protected Context mContext;
    protected int mCurrentScrollState = 0;
    protected long mPreviousScrollPosition;
    protected int mPreviousScrollState = 0;
    private DatePickerController mController;
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * Kept for the view's lifetime and passed to SimpleMonthAdapter; it is not recycled here, and
     * it stays null when the view is created in the layout editor.
     */
    private TypedArray typedArray;
    private boolean isNotRange;
    private boolean isExtend;
    private boolean isEdit;
    private String systemDate;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;

    private List<Long> unAbleDays;

    private List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter
            .CalendarDay>> unAbleSelectList;
    private List<Long> successDays;
    private List<Long> highProbDays;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the constructor stops here, leaving typedArray and mContext null.
        if (isInEditMode()) {
            return;
        }
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        mContext = context;

    }

    public DatePickerController getController() {
        return mController;
    }

    /**
     * Reads from the adapter, so calling this before setController throws a NullPointerException.
     */
    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays() {
        return mAdapter.getSelectedDays();
    }

    public TypedArray getTypedArray() {
        return typedArray;
    }

    /**
     * type is the LinearLayoutManager orientation (0 horizontal, 1 vertical) and also picks dx or
     * dy in the scroll listener; the flags and systemDate are only stored here and reach the
     * adapter when setController builds it.
     */
    public void init(final int type, boolean isNotRange, boolean isEdit, String systemDate,
                     boolean isExtend) {
        this.isNotRange = isNotRange;
        this.isExtend = isExtend;
        this.isEdit = isEdit;
        this.systemDate = systemDate;
        setLayoutManager(new LinearLayoutManager(mContext, type, false));

        setUpListView(type);
        onScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                SimpleMonthView child = (SimpleMonthView) view.getChildAt(0);
                if (child == null) {
                    return;
                }
                // Records the last scroll delta along the list's axis; 0 matches
                // LinearLayoutManager.HORIZONTAL.
                if (type == 0) {
                    mPreviousScrollPosition = dx;
                } else {
                    mPreviousScrollPosition = dy;
                }
                mPreviousScrollState = mCurrentScrollState;
            }
        };
    }

    public void setController(DatePickerController controller, List<Long>
            unAbleDays, List<Long> successDays, List<Long> highProDays,
                              List<SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>> unAbleSelectList, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        this.unAbleDays = unAbleDays;
        this.successDays = successDays;
        this.highProbDays = highProDays;
        this.unAbleSelectList = unAbleSelectList;
        mController = controller;
        this.selectedDays = selectedDays;
        setUpAdapter();
        setAdapter(mAdapter);
    }

    /**
     * The adapter is created only on the first call, so a controller, lists or flags passed to a
     * later setController do not reach it; later calls only refresh the existing adapter.
     */
    public void setUpAdapter() {
        if (mAdapter == null) {
            mAdapter = new SimpleMonthAdapter(getContext(), mController, typedArray, unAbleDays, successDays, highProbDays, unAbleSelectList, selectedDays, isNotRange, isEdit, systemDate, isExtend);
        }

        mAdapter.notifyDataSetChanged();
    }

    public void setUpListView(int type) {
        if (type == LinearLayoutManager.HORIZONTAL) {
            setHorizontalScrollBarEnabled(false);
        } else {
            setVerticalScrollBarEnabled(false);
        }
        setOnScrollListener(onScrollListener);

        // Removes the faded edge at the scroll boundaries.
        setFadingEdgeLength(0);
    }
}
