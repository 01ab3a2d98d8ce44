/*
 * The constructor reads the three sizes (4, 260 and 260 dp by default) and prepares a white stroke
 * paint. startView wraps the preview in an inner FrameLayout clipped to its oval outline and
 * centres it. dispatchDraw then strokes the ring over the children.
 */
package com.torrozo.app.widget.CircleCamera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.torrozo.app.R;

/**
 * Shows a CameraPreview cut to a circle of circle_camera_width x circle_camera_height in its
 * centre, ringed by a border of border_width.
 */
public class CircleCameraLayout extends FrameLayout {

    private final int borderWidth;
    private final int circleWidth;
    private final int circleHeight;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPreview cameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The density turns the dp defaults into pixels when the attributes are absent.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCameraLayout);
        borderWidth = ta.getDimensionPixelSize(R.styleable.CircleCameraLayout_border_width, (int) (4 * dp));
        circleWidth = ta.getDimensionPixelSize(R.styleable.CircleCameraLayout_circle_camera_width, (int) (260 * dp));
        circleHeight = ta.getDimensionPixelSize(R.styleable.CircleCameraLayout_circle_camera_height, (int) (260 * dp));
        ta.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    /** Puts the preview into the circle; call after setCameraPreview. */
    public void startView() {
        if (cameraPreview == null) {
            return;
        }
        FrameLayout circle = new FrameLayout(getContext());
        // The outline fills the inner frame, so with clipping it rounds the preview to an ellipse.
        // Equal width and height give a circle.
        circle.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        circle.setClipToOutline(true);
        circle.addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // addView needs the preview without a parent, so a second startView must follow release.
        addView(circle, new LayoutParams(circleWidth, circleHeight, Gravity.CENTER));
    }

    /** Drops the preview and its circle; setCameraPreview and startView put a new one in. */
    public void release() {
        removeAllViews();
        cameraPreview = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The ring is drawn only while a circle is in place, that is, between startView and
        // release.
        if (getChildCount() > 0 && borderWidth > 0) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Half the stroke is taken off so the ring lies inside the circle's edge. Example: a
            // 260 px circle with a 4 px border gives radius 128, and the stroke covers 126 to 130.
            float radius = Math.min(circleWidth, circleHeight) / 2f - borderWidth / 2f;
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }
}
