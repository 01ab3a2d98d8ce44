/*
 * One-button AlertDialog whose subclass supplies the confirm action. Text given to the setters is
 * kept in fields and copied into the dialog_one_button views in onCreate, and setters called after
 * creation also update the views directly. The isDoorCode flag reveals the message1 and message3
 * rows, while setMessage2 switches to showing only the message5 row.
 */
package com.torrozo.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrozo.app.R;

public abstract class MessageDialog extends AlertDialog implements View.OnClickListener {
    private TextView tv_confirm, tv_message2, tv_message4, tv_message1, tv_message3, tv_title, tv_message5;
    private String confirm = "确定";
    private String message2 = "";
    private String message4 = "";
    private String message5 = "";

    private String title;
    private final Context context;

    /**
     * Set only through the three-argument constructor; otherwise false.
     */
    private boolean isDoorCode;

    public abstract void onDialogConfirmClick();

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public MessageDialog(Context context, int theme, boolean isDoorCode) {
        super(context, theme);
        this.context = context;
        this.isDoorCode = isDoorCode;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm view triggers the callback, and nothing here dismisses the dialog, so
        // the subclass decides whether to close it.
        if (v == tv_confirm) {
            this.onDialogConfirmClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_message2 = (TextView) findViewById(R.id.tv_message2);
        tv_message4 = (TextView) findViewById(R.id.tv_message4);
        tv_message1 = (TextView) findViewById(R.id.tv_message1);
        tv_message3 = (TextView) findViewById(R.id.tv_message3);
        tv_message5 = (TextView) findViewById(R.id.tv_message5);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // message1 and message3 receive no text here; they are only made visible, showing whatever
        // the layout provides.
        if(isDoorCode){
            tv_message1.setVisibility(View.VISIBLE);
        }
        if(isDoorCode){
            tv_message3.setVisibility(View.VISIBLE);
        }

        tv_title.setText(title);
        tv_confirm.setText(confirm);
        tv_message2.setText(message2);
        tv_message4.setText(message4);
        tv_message5.setText(message5);
        tv_confirm.setOnClickListener(this);
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        if (tv_confirm != null)
            tv_confirm.setText(confirm);
    }

    /**
     * The second argument goes to the message4 field and row, not to message1.
     */
    public void setMessage(String message2, String message1) {
        this.message2 = message2;
        this.message4 = message1;
        if (tv_message2 != null)
            tv_message2.setText(message2);
        if (tv_message4 != null)
            tv_message4.setText(message1);
    }

    public void setMessage(String message1) {
        this.message4 = message1;
        if (tv_message4 != null)
            tv_message4.setText(message1);
    }

    /**
     * Before onCreate only the text is stored, and onCreate hides no rows, so the message5-only
     * layout applies only when this is called after creation.
     */
    public void setMessage2(String message1) {
        this.message5 = message1;
        if(tv_message5 != null){
            tv_message5.setVisibility(View.VISIBLE);
            tv_message1.setVisibility(View.GONE);
            tv_message2.setVisibility(View.GONE);
            tv_message3.setVisibility(View.GONE);
            tv_message4.setVisibility(View.GONE);
            tv_message5.setText(message5);
        }
    }

    /**
     * A String argument selects this overload over AlertDialog's setTitle(CharSequence), so the
     * title reaches tv_title only in onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        super.show();
    }
}
