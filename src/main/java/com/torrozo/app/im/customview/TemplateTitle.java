package com.torrozo.app.im.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the chat pages; its back button finishes the hosting activity.
 */
public class TemplateTitle extends LinearLayout {

    public TemplateTitle(Context context) {
        super(context);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView moreTextView;

    /** The text action at the end of the bar, added on first use. */
    public TextView getMoreTextView() {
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
