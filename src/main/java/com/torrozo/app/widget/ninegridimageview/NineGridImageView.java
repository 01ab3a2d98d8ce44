/*
 * Shows a list of image URLs as square ImageViews placed in rows of three. setImagesData replaces
 * both the images list and the child views, and starts a Glide load for each image. onMeasure and
 * onLayout both get the cell size from cellSize with the width inside padding, so measured sizes
 * and positions agree. A tap goes through the static onImageClick to the listener with the URL,
 * the index and the images list.
 */
package com.torrozo.app.widget.ninegridimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torrozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images in a grid of three columns (a single image at ng_only_one_size), with
 * ng_spacing between them, and reports which image was tapped.
 */
public class NineGridImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int spacing;
    private final int singleImageSize;
    private final List<String> images = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = ta.getDimensionPixelSize(R.styleable.NineGridImageView_ng_spacing, (int) (4 * density));
        // -1 means no size was set for a single image, so cellSize then uses the normal grid cell.
        singleImageSize = ta.getDimensionPixelSize(R.styleable.NineGridImageView_ng_only_one_size, -1);
        ta.recycle();
    }

    public void setImagesData(List<String> urls) {
        removeAllViews();
        images.clear();
        if (urls != null) {
            // Only the first nine URLs are kept, and null leaves the grid empty.
            images.addAll(urls.subList(0, Math.min(urls.size(), MAX_COUNT)));
        }
        for (int i = 0; i < images.size(); i++) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final String url = images.get(i);
            final int position = i;
            // url and position are captured for each iteration, so every view reports its own
            // image.
            imageView.setOnClickListener(v -> onImageClick(this, imageView, url, position, v));
            addView(imageView, generateDefaultLayoutParams());
            Glide.with(getContext()).load(url).into(imageView);
        }
        // The row count and height depend on how many images there are, so the view is measured
        // again.
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
    }

    /** Hands a tap on one of the grid's images to the grid's listener. */
    public static void onImageClick(NineGridImageView grid, ImageView imageView, String url, int position, View view) {
        if (grid.onImageClickListener != null) {
            // The listener gets the grid's own images field, which setImagesData clears and
            // refills.
            grid.onImageClickListener.onImageClick(imageView, url, position, grid.images);
        }
    }

    private int cellSize(int width) {
        if (images.size() == 1 && singleImageSize > 0) {
            // The single image is capped at the available width.
            return Math.min(singleImageSize, width);
        }
        // e.g. width 300 and spacing 6 give (300 - 12) / 3 = 96; integer division leaves any
        // remainder unused at the right edge.
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = images.size();
        // With no images the height is 0 and no children are measured.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        int cell = cellSize(available);
        // Ceiling division: 4 images need 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // e.g. 2 rows of 96 with spacing 6 give 198 plus vertical padding.
        int height = rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width with the same formula as onMeasure.
        int cell = cellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Children fill each row left to right before the next row starts.
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(ImageView imageView, String url, int position, List<String> images);
    }
}
