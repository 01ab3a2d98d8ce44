/*
 * Builds a horizontal, vertically centred bar in code with no layout file. Both constructors call
 * init, which adds back, close, title text and title arrow in that order, so they sit left to
 * right in that sequence. Later setters only change the text, visibility, enabled state or click
 * listeners of those views. The trailing text view is not made in init; getMoreTextView creates
 * and appends it the first time it or any of the three more-setters runs.
 */
package com.torrozo.app.im.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrozo.app.R;

import ui.click.FinishOnClickListener;

/**
 * The title bar of the chat pages; its back button finishes the hosting activity.
 */
public class TemplateTitle extends LinearLayout {

    public TemplateTitle(Context context) {
        super(context);
        init();
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Assigned only in init, which each constructor calls, so the setters can use them without
     * null checks.
     */
    private ImageView backView;
    private ImageView closeView;
    private TextView titleTextView;
    private ImageView titleTextImg;

    /** Back and close finish the activity until a caller sets another back listener; close and the title arrow start hidden. */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new ImageView(getContext());
        backView.setImageResource(R.mipmap.icon_left_arrow_gray);
        // The second argument is 0 here and 1 for close, so one listener class serves both
        // buttons.
        backView.setOnClickListener(new FinishOnClickListener(this, 0));
        addView(backView);
        closeView = new ImageView(getContext());
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(new FinishOnClickListener(this, 1));
        closeView.setVisibility(GONE);
        addView(closeView);
        titleTextView = new TextView(getContext());
        // The IDs let these two views be found by findViewById on the bar.
        titleTextView.setId(R.id.title_text);
        addView(titleTextView);
        titleTextImg = new ImageView(getContext());
        titleTextImg.setId(R.id.title_text_img);
        titleTextImg.setImageResource(R.mipmap.icon_arrow_down_black);
        titleTextImg.setVisibility(GONE);
        addView(titleTextImg);
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    public void setTitleTextImgVisible(int visibility) {
        titleTextImg.setVisibility(visibility);
    }

    /** Taps on the title text or its arrow go to listener. */
    public void setTitleTextAction(View.OnClickListener listener) {
        titleTextView.setOnClickListener(listener);
        titleTextImg.setOnClickListener(listener);
    }

    /**
     * Replaces the listener set in init; closeView keeps its own.
     */
    public void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setShowCloseView(int visibility) {
        closeView.setVisibility(visibility);
    }

    /**
     * Even a GONE request first creates and adds the text view.
     */
    public void setMoreVisible(int visibility) {
        getMoreTextView().setVisibility(visibility);
    }

    private TextView moreTextView;

    /** The text action at the end of the bar, added on first use. */
    public TextView getMoreTextView() {
        // Created once, so later calls return the same view and add no duplicate child.
        if (moreTextView == null) {
            moreTextView = new TextView(getContext());
            addView(moreTextView);
        }
        return moreTextView;
    }

    public void setMoreTextEnable(boolean enable) {
        getMoreTextView().setEnabled(enable);
    }

    public void setMoreAction(View.OnClickListener listener) {
        getMoreTextView().setOnClickListener(listener);
    }
}
