package com.torrozo.app.im.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
}
