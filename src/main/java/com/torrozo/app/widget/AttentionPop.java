/*
 * Shows a centered confirm dialog whose buttons act by checking which activity the context is.
 * Cancel finishes a CreateEventActivity or PublishBuzzActivity host and otherwise just closes the
 * popup. Edit closes the popup. In the publish and detail screens it then waits 500 ms on a
 * main-thread handler before focusing the supplied EditText and asking the input method to show
 * the keyboard.
 */
package com.torrozo.app.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;
import com.torrozo.app.activity.BuzzDetailActivity;
import com.torrozo.app.activity.CreateEventActivity;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.PublishBuzzActivity;

public class AttentionPop extends CenterPopupView {

    Context context;
    private TextView tvCancel, tvEdit;
    /**
     * The field that receives focus after Edit. It is fixed at construction and used only in the
     * delayed keyboard calls.
     */
    private final EditText mEditText;
    /**
     * Bound to the main looper, so the delayed focus and keyboard calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AttentionPop(@NonNull Context context, EditText editText) {
        super(context);
        this.context = context;
        this.mEditText = editText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_attention;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tv_cancel);
        tvEdit = findViewById(R.id.tv_edit);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For these two hosts the whole screen is finished instead of the popup being
                // dismissed. Any other context, including the two detail activities, only
                // dismisses.
                if (context instanceof CreateEventActivity) {
                    ((CreateEventActivity) context).finish();
                } else if (context instanceof PublishBuzzActivity) {
                    ((PublishBuzzActivity) context).finish();
                } else {
                    dismiss();
                }
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CreateEventActivity only closes the popup and shows no keyboard. A context
                // matching none of the four checks makes this click do nothing.
                if (context instanceof CreateEventActivity) {
                    dismiss();
                } else if (context instanceof PublishBuzzActivity) {
                    dismiss();
                    // Delaying by 500 ms places the focus request after dismiss has started. The
                    // three keyboard branches differ only in the cast passed to
                    // showSoftInputFromWindow.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow((PublishBuzzActivity) context, mEditText);
                        }
                    }, 500);
                } else if (context instanceof BuzzDetailActivity) {
                    dismiss();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow((BuzzDetailActivity) context, mEditText);
                        }
                    }, 500);
                } else if (context instanceof EventDetailActivity) {
                    dismiss();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow((EventDetailActivity) context, mEditText);
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Makes the view focusable in both modes first, because requestFocus has no effect on a view
     * that cannot take focus. It then asks the activity's InputMethodManager to show the keyboard
     * with no extra flags.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

}
