/*
 * One-button AlertDialog with a title and a message, built from dialog_one_button_with_title,
 * whose subclass implements the confirm action; values are stored in fields and applied to the
 * views in onCreate.
 */
package com.torrozo.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrozo.app.R;

public abstract class MessageDialogWithTitle extends AlertDialog implements View.OnClickListener {
    private TextView tv_confirm, tv_message, tv_title;
    private String confirm = "确定";
    private String message = "";
    private String title;
    private final Context context;

    public abstract void onDialogConfirmClick();

    public MessageDialogWithTitle(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialogWithTitle(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            this.onDialogConfirmClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button_with_title);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_title.setText(title);
        tv_confirm.setText(confirm);
        tv_message.setText(message);
        tv_confirm.setOnClickListener(this);
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (tv_confirm != null)
            tv_confirm.setText(confirm);
    }

    /**
     * Only stores the text, unlike setConfirm, so a message set after onCreate is not shown;
     * setTitle works the same way, and its String overload is chosen over AlertDialog's
     * setTitle(CharSequence).
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        super.show();
    }
}
