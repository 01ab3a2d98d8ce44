/*
 * Centered popup that shows the message passed to the constructor. The text is applied only in
 * onCreate, once the pop_payment_suc layout has been inflated and tv_tip can be found by id.
 * Before that point the message sits only in its field.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.torrozo.app.R;

public class TipPop extends CenterPopupView {
    Context context;
    TextView tv_tip;
    private final String message;

    public TipPop(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_payment_suc;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_tip = findViewById(R.id.tv_tip);
        tv_tip.setText(message);
    }
}
