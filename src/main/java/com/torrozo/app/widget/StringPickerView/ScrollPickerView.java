/*
 * Keeps its scroll state in two numbers: selected, the index shown in the centre slot, and
 * moveLength, a pixel offset kept within one itemSize of rest. Touch moves and Scroller flings
 * both feed moveBy, which shifts whole items into selected whenever the offset passes a full item.
 * When a gesture or fling ends, startSnap rounds to the nearest item, zeroes the offset and
 * reports the selection. onDraw places items from these two numbers and leaves the drawing of each
 * item to the subclass's drawItem.
 */
package com.torrozo.app.widget.StringPickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.torrozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows spv_visible_item_count items of a list, scrolls them by drag or fling, snaps
 * so one item sits at the centre slot and reports that item as selected. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    /**
     * This spv_orientation value selects horizontal layout; any other value gives vertical.
     */
    private static final int HORIZONTAL = 1;

    private List<T> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount;
    private int centerPosition;
    private boolean circulation;
    private boolean disallowInterceptTouch;
    private final boolean horizontal;
    private Drawable centerItemBackground;

    private int itemSize;
    /** How far the items are moved off their resting place, in pixels, while dragging or flinging. */
    private float moveLength;
    private float lastTouch;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastScrollerPos;
    private OnSelectedListener onSelectedListener;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollPickerView);
        centerItemBackground = ta.getDrawable(R.styleable.ScrollPickerView_spv_center_item_background);
        // At least 1, so onSizeChanged never divides by zero.
        visibleItemCount = Math.max(1, ta.getInt(R.styleable.ScrollPickerView_spv_visible_item_count, 3));
        // Defaults to the middle slot (3 visible gives slot 1). It is clamped once the attributes
        // are read to 0 through visibleItemCount - 1, so 5 visible with a requested slot of 7
        // becomes 4.
        centerPosition = ta.getInt(R.styleable.ScrollPickerView_spv_center_item_position, visibleItemCount / 2);
        circulation = ta.getBoolean(R.styleable.ScrollPickerView_spv_is_circulation, true);
        // When set, ACTION_DOWN stops the parent from intercepting, so a scrolling parent cannot
        // take over the drag.
        disallowInterceptTouch = ta.getBoolean(R.styleable.ScrollPickerView_spv_disallow_intercept_touch, false);
        horizontal = ta.getInt(R.styleable.ScrollPickerView_spv_orientation, 0) == HORIZONTAL;
        ta.recycle();
        centerPosition = Math.max(0, Math.min(centerPosition, visibleItemCount - 1));
        scroller = new Scroller(context);
    }

    /** Draws one item; relative is its slot offset from the centre, moveLength the current scroll offset. */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, int relative, float moveLength, float top);

    public List<T> getData() {
        return data;
    }

    public void setData(List<? extends T> data) {
        // The list is copied, so later changes to the caller's list do not reach the picker. An
        // empty list clamps selected to 0: min(selected, -1) is -1, and max then gives 0.
        this.data = data != null ? new ArrayList<T>(data) : new ArrayList<T>();
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        moveLength = 0;
        invalidate();
    }

    public T getSelectedItem() {
        if (data.isEmpty()) {
            return null;
        }
        return data.get(selected);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        // Stops any running fling so computeScroll cannot move the selection away from the new
        // position. The listener is told even if the position did not change.
        scroller.forceFinished(true);
        selected = position;
        moveLength = 0;
        invalidate();
        notifySelected();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public int getItemSize() {
        return itemSize;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a height of 300px with 3 items gives 100, and any leftover pixels at
        // the end stay unused.
        itemSize = (horizontal ? w : h) / visibleItemCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout sets itemSize.
        if (itemSize == 0) {
            return;
        }
        if (centerItemBackground != null) {
            // The highlight covers the centre slot at rest and does not move with moveLength.
            int start = centerPosition * itemSize;
            if (horizontal) {
                centerItemBackground.setBounds(start, 0, start + itemSize, getHeight());
            } else {
                centerItemBackground.setBounds(0, start, getWidth(), start + itemSize);
            }
            centerItemBackground.draw(canvas);
        }
        if (data.isEmpty()) {
            return;
        }
        int size = data.size();
        // One extra slot is drawn past each end so that items sliding in during a drag appear.
        // With 3 visible and centre 1, relative runs from -2 to 2, so five items are drawn.
        for (int relative = -centerPosition - 1; relative <= visibleItemCount - centerPosition; relative++) {
            int position = selected + relative;
            if (circulation) {
                // Negatives wrap too: with selected 0, relative -2 and size 5, ((-2 % 5) + 5) % 5
                // = 3.
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            // The slot start plus the live offset, so a positive moveLength shifts every item down
            // or right.
            float top = (centerPosition + relative) * itemSize + moveLength;
            drawItem(canvas, data, position, relative, moveLength, top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With no data the picker does not consume touches.
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float pos = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (disallowInterceptTouch && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch stops a fling in place, leaving moveLength mid-item until release snaps
                // it.
                scroller.forceFinished(true);
                lastTouch = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger travel is applied directly, so dragging 40px down or right adds 40 to
                // moveLength.
                moveBy(pos - lastTouch);
                lastTouch = pos;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second. A release faster than 500 px/s flings, and
                // a slower one snaps straight away.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = horizontal ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 500) {
                    lastScrollerPos = 0;
                    // Only the Scroller's Y axis is used, for either orientation, because
                    // computeScroll reads getCurrY. The fling is bounded to 50 items each way.
                    scroller.fling(0, 0, 0, (int) velocity, 0, 0, -itemSize * 50, itemSize * 50);
                    int end = scroller.getFinalY();
                    // Land the fling on an item boundary.
                    int aligned = Math.round((end + moveLength) / itemSize) * itemSize - Math.round(moveLength);
                    // Example: with itemSize 100, moveLength 30 and a natural end of 400, (400 +
                    // 30) / 100 rounds to 4. The fling then ends at 400 - 30 = 370, which brings
                    // the total offset to exactly 400, four whole items.
                    scroller.setFinalY(aligned);
                } else {
                    startSnap();
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The Scroller reports an absolute position counted from 0, and only the change since
            // the last frame goes to moveBy. This is why lastScrollerPos is reset to 0 before each
            // fling.
            int current = scroller.getCurrY();
            moveBy(current - lastScrollerPos);
            lastScrollerPos = current;
            if (scroller.isFinished()) {
                // A finished fling is snapped and reported here, so the listener hears about a
                // fling once, at its end.
                startSnap();
            }
            invalidate();
        }
    }

    private void moveBy(float delta) {
        // Movement before layout is ignored: with itemSize 0, the loops below would never end.
        if (itemSize == 0) {
            return;
        }
        moveLength += delta;
        int size = data.size();
        // Each full item of positive offset moves selected back by one. With itemSize 100,
        // moveLength 250 becomes selected - 2 with an offset of 50.
        while (moveLength >= itemSize) {
            if (!circulation && selected == 0) {
                // Without circulation, the first item can be pulled at most half an item past
                // rest, which startSnap then treats as no change.
                moveLength = Math.min(moveLength, itemSize / 2f);
                break;
            }
            moveLength -= itemSize;
            selected = (selected - 1 + size) % size;
        }
        // This mirrors the loop above for negative offsets, moving selected forward and clamping
        // at the last item.
        while (moveLength <= -itemSize) {
            if (!circulation && selected == size - 1) {
                moveLength = Math.max(moveLength, -itemSize / 2f);
                break;
            }
            moveLength += itemSize;
            selected = (selected + 1) % size;
        }
        invalidate();
    }

    private void startSnap() {
        int size = data.size();
        // Rounds to the nearest item. With itemSize 100, an offset of 60 selects the previous item
        // and -60 the next one; an offset of 50 or less either way keeps selected.
        if (moveLength > itemSize / 2f && (circulation || selected > 0)) {
            selected = (selected - 1 + size) % size;
            moveLength -= itemSize;
        } else if (moveLength < -itemSize / 2f && (circulation || selected < size - 1)) {
            selected = (selected + 1) % size;
            moveLength += itemSize;
        }
        // The offset is cleared in every case, so the chosen item lands exactly in the centre
        // slot.
        moveLength = 0;
        invalidate();
        // Reports on every snap, including when selected did not change.
        notifySelected();
    }

    private void notifySelected() {
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(this, selected);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
