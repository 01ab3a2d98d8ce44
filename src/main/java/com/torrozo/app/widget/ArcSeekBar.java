/*
 * Keeps a float progress from 0 to 100 that is used for drawing, for touch handling and for the
 * listener. Temperatures are worked out from it on demand and never stored. onDraw draws a
 * background arc, then the optional band, then a progress arc from the same start angle, and
 * finally the tick and thumb dots. onTouchEvent turns a touch point into progress from its angle
 * around the view centre. A move counts as a drag only after it passes touchSlop, and a press that
 * never drags is treated as a tap that jumps to that angle.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

// The air-conditioner temperature dial: an arc from 135° sweeping 270°, progress 0..100 mapped to
// minTemp..maxTemp in steps of the precision, with an optional green band and recommended tick.
public class ArcSeekBar extends View {

    public interface OnChangeListener {
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(float progress, float currentAngle, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }

    /**
     * Canvas angles run clockwise from the right with y pointing down. The arc therefore starts at
     * the lower left and ends at 405°, which is 45° at the lower right, leaving a 90° gap at the
     * bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int MAX = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth;
    private final float touchSlop;

    private OnChangeListener onChangeListener;
    private float progress;
    private float precision = 1f;
    private int maxTemp = 30;
    private int minTemp = 16;
    private boolean enabledDrag = true;
    private boolean enabledSingle = true;
    private int normalColor = Color.parseColor("#E5E5E5");
    private int progressColor = Color.parseColor("#6C6C6C");
    private int thumbColor = Color.parseColor("#5E5E5E");
    private boolean showThumb = true;
    private boolean showGreen;
    private boolean showTick;
    private int greenStart;
    private int greenEnd;
    private int tickTemp;

    private float downX;
    private float downY;
    private boolean dragging;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The stroke width also serves as the padding around the arc and sets the size of the
        // thumb and tick dots.
        strokeWidth = 12 * density;
        // A press must move this far before it counts as a drag rather than a tap.
        touchSlop = 8 * density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setPrecision(float precision) {
        // A non-positive precision falls back to 1, which keeps the division in getTempByProgress
        // valid.
        this.precision = precision > 0 ? precision : 1f;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public boolean isEnabledDrag() {
        return enabledDrag;
    }

    public void setEnabledDrag(boolean enabledDrag) {
        this.enabledDrag = enabledDrag;
    }

    public boolean isEnabledSingle() {
        return enabledSingle;
    }

    public void setEnabledSingle(boolean enabledSingle) {
        this.enabledSingle = enabledSingle;
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..100. The listener is not called here; only moveTo calls it.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setThumbColor(int color, boolean showThumb) {
        this.thumbColor = color;
        this.showThumb = showThumb;
        invalidate();
    }

    /** Green band from greenStart to greenEnd (degrees C) and a tick at tickTemp. */
    public void setShowGreen(boolean showGreen, boolean showTick, int greenStart, int greenEnd, int tickTemp) {
        this.showGreen = showGreen;
        this.showTick = showTick;
        this.greenStart = greenStart;
        this.greenEnd = greenEnd;
        this.tickTemp = tickTemp;
        invalidate();
    }

    /** The temperature for a progress, snapped to the precision: "26" for whole steps, "26.5" otherwise. */
    public String getTempByProgress(float progress) {
        // Example with bounds 16..30, precision 0.5 and progress 37: raw is 16 + 14 × 0.37 =
        // 21.18. Dividing by 0.5 gives 42.36, which rounds to 42, so the temperature is 21.0 and
        // is returned as "21". Float.toString keeps binary float digits out of the BigDecimal.
        float raw = minTemp + (maxTemp - minTemp) * progress / MAX;
        float snapped = Math.round(raw / precision) * precision;
        // The result is clamped after snapping. Example: with min 16 and precision 3, 16 / 3
        // rounds to 5, giving 15, which is clamped back to 16.
        snapped = Math.max(minTemp, Math.min(maxTemp, snapped));
        return new BigDecimal(Float.toString(snapped)).stripTrailingZeros().toPlainString();
    }

    /** The progress (0..100) of a temperature; text that is no number gives 0. */
    public int getProgressByTemperature(String temperature) {
        // Equal or inverted bounds would make the division below meaningless, so they give 0.
        if (maxTemp <= minTemp) {
            return 0;
        }
        float value;
        try {
            value = Float.parseFloat(temperature);
        } catch (RuntimeException e) {
            return 0;
        }
        // Example: "23" with bounds 16..30 gives (7 × 100) / 14 = 50, and getTempByProgress(50)
        // returns "23" again.
        int p = Math.round((value - minTemp) * MAX / (maxTemp - minTemp));
        return Math.max(0, Math.min(MAX, p));
    }

    /** End margin that leaves the arc's right part showing within the given fraction of the width. */
    public int getCustomMarginEnd(float scale) {
        // Example: a scale of 0.3 on a 1000 px view gives a margin of 700.
        return Math.round(getWidth() * (1 - scale));
    }

    private float angleOfTemp(float temp) {
        if (maxTemp <= minTemp) {
            return START_ANGLE;
        }
        // The ratio is clamped, so temperatures outside the bounds sit at the arc's ends.
        float ratio = Math.max(0f, Math.min(1f, (temp - minTemp) / (maxTemp - minTemp)));
        return START_ANGLE + SWEEP_ANGLE * ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = strokeWidth;
        // The arc uses a square on the smaller side, less one stroke width on each side, so the
        // round-capped stroke stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - 2 * pad;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcRect.set(left, top, left + size, top + size);

        arcPaint.setColor(normalColor);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        // The band is drawn before the progress arc, so the progress arc covers it where the two
        // overlap.
        if (showGreen && greenEnd > greenStart) {
            float from = angleOfTemp(greenStart);
            arcPaint.setColor(Color.parseColor("#4CAF50"));
            canvas.drawArc(arcRect, from, angleOfTemp(greenEnd) - from, false, arcPaint);
        }
        // Example: progress 50 gives a sweep of 135, which puts the thumb at 270°, the top of the
        // dial.
        float sweep = SWEEP_ANGLE * progress / MAX;
        arcPaint.setColor(progressColor);
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);

        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        // The stroke is centred on the rectangle's edge, so dots placed at half the size land on
        // the middle of the stroke.
        float r = size / 2f;
        if (showTick) {
            double a = Math.toRadians(angleOfTemp(tickTemp));
            thumbPaint.setColor(Color.parseColor("#4CAF50"));
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), strokeWidth / 4f, thumbPaint);
        }
        if (showThumb) {
            double a = Math.toRadians(START_ANGLE + sweep);
            thumbPaint.setColor(thumbColor);
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), strokeWidth * 0.8f, thumbPaint);
        }
    }

    /** Progress of a touch point, or -1 when it lies in the gap below the arc. */
    private float progressAt(float x, float y) {
        // The arc rectangle is centred in the view, so the view centre is also the arc centre.
        // atan2 returns -180..180, and the next step maps that to 0..360.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        if (angle < 0) {
            angle += 360;
        }
        // This is the clockwise distance past the start. A tap to the right gives 0 − 135 + 360 =
        // 225, which is progress 83.3. A tap straight down gives 315, which is in the gap, so the
        // method returns -1.
        double fromStart = angle - START_ANGLE;
        if (fromStart < 0) {
            fromStart += 360;
        }
        if (fromStart > SWEEP_ANGLE) {
            return -1;
        }
        return (float) (fromStart / SWEEP_ANGLE * MAX);
    }

    private void moveTo(float p) {
        // -1 marks a point in the gap, and the progress is left unchanged.
        if (p < 0) {
            return;
        }
        progress = p;
        invalidate();
        if (onChangeListener != null) {
            // The reported angle is in canvas degrees and runs from 135 to 405.
            onChangeListener.onProgressChanged(progress, START_ANGLE + SWEEP_ANGLE * progress / MAX, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // This stops scrolling parents from taking the gesture while the dial is
                    // pressed. ACTION_UP gives interception back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onChangeListener != null) {
                    // The start is reported even when dragging is disabled, and the flag is passed
                    // so the listener can tell the two cases apart.
                    onChangeListener.onStartTrackingTouch(enabledDrag);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once dragging becomes true it stays true until the finger lifts or the gesture
                // is cancelled, even if the finger returns to where it started.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                // With dragging disabled, a movement past the slop still counts as a drag, so
                // lifting the finger is not treated as a tap.
                if (dragging && enabledDrag) {
                    moveTo(progressAt(event.getX(), event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (dragging) {
                    if (onChangeListener != null) {
                        onChangeListener.onStopTrackingTouch(enabledDrag);
                    }
                } else if (enabledSingle) {
                    // A tap in the gap does nothing, and onSingleTapUp is not called.
                    float p = progressAt(event.getX(), event.getY());
                    if (p >= 0) {
                        moveTo(p);
                        if (onChangeListener != null) {
                            onChangeListener.onSingleTapUp();
                        }
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel always reports false, whatever enabledDrag is.
                dragging = false;
                if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
