/*
 * Drives a fixed row of one-character EditText boxes as one code field. The constructor reads the
 * styling attributes, creates the boxes with createBox and paints them with refreshBackgrounds.
 * Each box's text watcher moves focus forward, repaints and notifies the listener, and its key
 * listener handles backspace in an empty box. The boxes array and onInputListener are shared by
 * every box's listeners. errorCode detaches the listener while it clears the boxes, so the
 * clearing is not reported as input.
 */
package com.torrozo.app.widget.VerifyCodeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.torrozo.app.R;

/**
 * Row of one-character boxes for a verification code: typing moves to the next box, backspace to
 * the previous one, and the whole code is reported once every box is filled.
 */
public class VerificationCodeInputView extends LinearLayout {

    private final int number;
    private final int boxWidth;
    private final int boxHeight;
    private final int spacing;
    private final int textColor;
    private final float textSize;
    private final boolean numberInput;
    private final boolean underlineShow;
    private final int underlineHeight;
    private final int underlineColor;
    private final int underlineFocusColor;
    private final int errorColor;
    private final Drawable boxBackground;
    private final Drawable boxFocusBackground;
    private final EditText[] boxes;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        // At least one box is always made, so boxes[0] and boxes[number - 1], used by errorCode
        // and etFocus, exist.
        number = Math.max(1, ta.getInteger(R.styleable.VerificationCodeInputView_vciv_et_number, 6));
        boxWidth = ta.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, (int) (40 * dp));
        boxHeight = ta.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, (int) (48 * dp));
        spacing = ta.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, (int) (8 * dp));
        textColor = ta.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK);
        textSize = ta.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        // 0 is a number keyboard, anything else free text.
        numberInput = ta.getInt(R.styleable.VerificationCodeInputView_vciv_et_inputType, 0) == 0;
        underlineShow = ta.getBoolean(R.styleable.VerificationCodeInputView_vciv_et_underline_show, false);
        // The underline height defaults to 1dp, truncated to whole pixels.
        underlineHeight = ta.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_underline_height, (int) dp);
        underlineColor = ta.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_default_color, Color.LTGRAY);
        underlineFocusColor = ta.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_focus_color, Color.DKGRAY);
        boxBackground = ta.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background);
        boxFocusBackground = ta.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_foucs_background);
        ta.recycle();
        // The error colour comes from a fixed colour resource, not a style attribute.
        errorColor = ContextCompat.getColor(context, R.color.red_delete);

        boxes = new EditText[number];
        for (int i = 0; i < number; i++) {
            EditText box = createBox(i);
            boxes[i] = box;
            LayoutParams lp = new LayoutParams(boxWidth, boxHeight);
            // Spacing goes only between boxes, so the first box has no left margin.
            if (i > 0) {
                lp.leftMargin = spacing;
            }
            addView(box, lp);
        }
        refreshBackgrounds(false);
    }

    private EditText createBox(final int index) {
        EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setTextColor(textColor);
        box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        box.setPadding(0, 0, 0, 0);
        // The cursor is hidden and focus is shown by the box background instead.
        box.setCursorVisible(false);
        box.setInputType(numberInput ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        // Each box holds at most one character, so a code as long as number means every box is
        // filled.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last box keeps focus once filled; clearing a box does not move focus.
                if (s.length() > 0 && index < number - 1) {
                    boxes[index + 1].requestFocus();
                }
                // Repainting with error false removes an error underline as soon as any box
                // changes.
                refreshBackgrounds(false);
                if (onInputListener != null) {
                    onInputListener.onInput();
                    String code = getCode();
                    // This fires again every time an edit leaves all boxes full, not just the
                    // first time.
                    if (code.length() == number) {
                        onInputListener.onComplete(code);
                    }
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key down in an empty box after the first. In a box that holds a
            // character it returns false, so the EditText deletes that character itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && boxes[index].length() == 0 && index > 0) {
                // Clearing the previous box runs that box's watcher, which repaints and calls
                // onInput.
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            }
            return false;
        });
        // Repaints all boxes on any focus change, so the focus background follows the focused box.
        box.setOnFocusChangeListener((v, hasFocus) -> refreshBackgrounds(false));
        return box;
    }

    /**
     * Empty boxes add nothing, so a result shorter than number means some box is still empty.
     */
    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    /**
     * A box counts as focused when it has focus or holds a character. The underline layer is built
     * when underlineShow is set or no background drawable was given. Each call makes new drawables
     * from the attribute's constant state and mutates them, so boxes sharing one attribute
     * drawable get their own copies.
     */
    private void refreshBackgrounds(boolean error) {
        for (EditText box : boxes) {
            boolean focused = box.hasFocus() || box.length() > 0;
            Drawable background = focused && boxFocusBackground != null ? boxFocusBackground : boxBackground;
            if (underlineShow || background == null) {
                // The error colour overrides both the focus and the default underline colour.
                int color = error ? errorColor : (focused ? underlineFocusColor : underlineColor);
                GradientDrawable line = new GradientDrawable();
                line.setColor(color);
                Drawable base = background != null ? background.getConstantState().newDrawable().mutate() : new ColorDrawable(Color.TRANSPARENT);
                LayerDrawable layer = new LayerDrawable(new Drawable[]{base, line});
                // The top inset leaves only the bottom strip for the line; e.g. a 48px box with a
                // 1px underline gets a 47px top inset.
                layer.setLayerInset(1, 0, boxHeight - underlineHeight, 0, 0);
                box.setBackground(layer);
            } else {
                box.setBackground(background.getConstantState().newDrawable().mutate());
            }
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /** Focuses the first empty box and opens the keyboard on it. */
    public void etFocus() {
        // If every box is filled, the last box is used.
        EditText target = boxes[number - 1];
        for (EditText box : boxes) {
            if (box.length() == 0) {
                target = box;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Marks the entered code as wrong: the boxes are emptied and underlined in the error colour. */
    public void errorCode() {
        OnInputListener listener = onInputListener;
        // The listener is detached while the boxes are emptied, so their watchers do not call
        // onInput or onComplete, and it is restored afterwards.
        onInputListener = null;
        for (EditText box : boxes) {
            box.setText("");
        }
        onInputListener = listener;
        boxes[0].requestFocus();
        // This must come after the clearing, because each cleared box's watcher repaints with
        // error false.
        refreshBackgrounds(true);
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
