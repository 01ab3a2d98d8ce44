// Stand-in for AlphaTabView (com.yinglan.alphatabs; library not served by the registry): one tab of an AlphaTabsIndicator, an icon over a label that switch to their selected look.
package com.yinglan.alphatabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each tab switches between its normal and selected icon and label colour at once, whereas the
 * library's tab fades between them by an alpha value as the pager scrolls; the attributes are also
 * matched here by name rather than read through a styleable.
 */
public class AlphaTabView extends LinearLayout {

    private final ImageView iconView;
    private final TextView textView;
    private Drawable iconNormal;
    private Drawable iconSelected;
    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.BLACK;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // tabIconNormal, tabIconSelected, tabText, textColorNormal, textColorSelected, read by
            // name (app namespace).
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int res = attrs.getAttributeResourceValue(i, 0);
                if ("tabIconNormal".equals(name) && res != 0) {
                    iconNormal = context.getDrawable(res);
                } else if ("tabIconSelected".equals(name) && res != 0) {
                    iconSelected = context.getDrawable(res);
                } else if ("tabText".equals(name)) {
                    textView.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
                } else if ("textColorNormal".equals(name)) {
                    textColorNormal = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, textColorNormal);
                } else if ("textColorSelected".equals(name)) {
                    textColorSelected = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, textColorSelected);
                }
            }
        }
        showSelected(false);
    }

    /** Switches icon and label colour between the normal and the selected look. */
    void showSelected(boolean selected) {
        setSelected(selected);
        Drawable icon = selected && iconSelected != null ? iconSelected : iconNormal;
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        textView.setTextColor(selected ? textColorSelected : textColorNormal);
    }
}
