/*
 * Keeps the field's background in step with focus and content: init sets it from the current text,
 * and the focus and text callbacks switch it whenever either changes.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.torrozo.app.R;

/**
 * @描述: 无焦点且未输入时为灰色边框，获得焦点或有输入内容时为高亮边框
 */
public class CustomEditText extends AppCompatEditText {
    private static final String TAG = "ClearEditText";

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setColor(length() != 0);
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus always highlights; losing focus keeps the highlight only while text
        // remains.
        if (focused) {
            setColor(true);
        } else {
            setColor(length() != 0);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Uses hasFocus because the text can also change while the field is unfocused, for example
        // through setText.
        if (hasFocus()) {
            setColor(true);
        } else {
            setColor(length() != 0);
        }
    }

    /**
     * True selects the highlighted border drawable and false the gray one; callers pass whether to
     * highlight, not only the focus state.
     */
    public void setColor(boolean isFocused) {

        if (isFocused) {
            setBackgroundResource(R.drawable.bg_textbox_border);
        } else {
            setBackgroundResource(R.drawable.bg_textbox_gray);
        }
    }


}
