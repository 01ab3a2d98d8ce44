/*
 * An abstract AlertDialog with a fixed layout holding a message, an icon, and confirm and cancel
 * buttons, whose clicks reach the subclass through onDialogConfirmClick and onDialogCancelClick.
 * Each setter stores its value in a field and also updates the view if it already exists, so
 * setters may be called before or after show. Values set early are applied in onCreate when the
 * layout is built. Neither button dismisses the dialog by itself, which leaves that to the
 * subclass callbacks.
 */
package com.torrozo.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrozo.app.R;

public abstract class CustomAlertDialog extends AlertDialog implements View.OnClickListener {
    private final Context context;

    public CustomAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The button labels default to the Chinese words for confirm and cancel, while message stays
     * null and iconRes stays 0 until they are set.
     */
    private String confirm = "确定", cancel = "取消";
    private int iconRes;
    private String message;

    private TextView tv_confirm, tv_cancel, tv_message;
    private ImageView iv_icon;

    @Override
    public void onClick(View view) {
        // These are two separate ifs, but only these two views are registered and a view matches
        // at most one of them, so each click runs exactly one callback.
        if (view == tv_confirm) {
            onDialogConfirmClick();
        }
        if (view == tv_cancel) {
            onDialogCancelClick();
        }
    }

    public abstract void onDialogCancelClick();

    public abstract void onDialogConfirmClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_message = findViewById(R.id.tv_message);
        iv_icon = findViewById(R.id.iv_icon);
        tv_confirm.setText(confirm);
        tv_cancel.setText(cancel);
        tv_message.setText(message);
        iv_icon.setImageResource(iconRes);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        if (tv_cancel != null) {
            tv_cancel.setText(cancel);
        }
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (tv_confirm != null) {
            tv_confirm.setText(confirm);
        }
    }

    /**
     * Width and height take pixel values or WindowManager.LayoutParams constants such as
     * MATCH_PARENT and WRAP_CONTENT.
     */
    public void setDialogSize(int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (iv_icon != null) {
            iv_icon.setImageResource(iconRes);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (tv_message != null) {
            tv_message.setText(message);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
