/*
 * Shows a centered popup built from the pop_submit_tip layout, with one text view for the title
 * and one for the message given to the constructor. Both strings are kept until onCreate, which
 * fills the views, so the text is fixed at construction.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

public class SubmitTipPop extends CenterPopupView {
    Context context;
    TextView tv_title;
    TextView tv_tip;
    private final String title;
    private final String message;

    public SubmitTipPop(@NonNull Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_submit_tip;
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
        // The views exist only after super.onCreate inflates the layout, so these lookups and
        // setText calls must stay after it.
        tv_title = findViewById(R.id.tv_title);
        tv_tip = findViewById(R.id.tv_tip);

        tv_title.setText(title);
        tv_tip.setText(message);
    }
}
