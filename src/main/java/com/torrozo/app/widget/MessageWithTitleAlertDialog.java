/*
 * Two-button AlertDialog with an icon, a title and a message, whose subclass supplies both button
 * actions. The layout defaults to dialog_with_title but can be replaced through the three-argument
 * constructor. Text, button labels and icon are stored in fields and applied in onCreate, and the
 * button and icon setters also update the views once they exist.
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

public abstract class MessageWithTitleAlertDialog extends AlertDialog implements View.OnClickListener {
    private TextView tv_confirm, tv_cancel, tv_message, tv_title;
    private ImageView iv_icon;
    private int iconRes;
    private String confirm = "确定";
    private String cancel = "取消";
    private String message;
    private String title;
    private final Context context;
    /**
     * A replacement layout must contain tv_confirm, tv_cancel, tv_message, tv_title and iv_icon,
     * since onCreate uses each one without a null check.
     */
    private int layoutRes = R.layout.dialog_with_title;

    public abstract void onDialogConfirmClick();

    public abstract void onDialogCancelClick();

    public MessageWithTitleAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageWithTitleAlertDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public MessageWithTitleAlertDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.layoutRes = layoutRes;
        this.context = context;
    }

    /**
     * The two checks are independent, and neither handler path dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            this.onDialogConfirmClick();
        }
        if (v == tv_cancel) {
            this.onDialogCancelClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);

        tv_confirm.setText(confirm);
        tv_cancel.setText(cancel);
        tv_message.setText(message);
        tv_title.setText(title);
        // iconRes is 0 unless setIconRes was called.
        iv_icon.setImageResource(iconRes);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        if (tv_cancel != null)
            tv_cancel.setText(cancel);
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (tv_confirm != null)
            tv_confirm.setText(confirm);
    }

    /**
     * Writes straight to the window's attributes, so width and height are pixels or
     * WindowManager.LayoutParams constants such as MATCH_PARENT.
     */
    public void setDialogSize(int width, int height) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (iv_icon != null)
            iv_icon.setImageResource(iconRes);
    }

    /**
     * Only stores the text; message and title reach their views in onCreate, and these String
     * overloads are chosen over AlertDialog's CharSequence ones.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The color is not stored, so it takes effect only once onCreate has created tv_cancel.
     */
    public void setTvCancelColor(int color) {
        if (tv_cancel != null) {
            tv_cancel.setTextColor(color);
        }
    }

    public void show() {
        super.show();
    }
}
