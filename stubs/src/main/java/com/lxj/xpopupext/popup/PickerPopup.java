// Shared frame of the XPopupExt picker stand-ins (library not served by the registry): a bottom sheet
// with cancel and confirm above a row of wheels, built in code. Cancel closes it; confirm closes it
// and calls onConfirm.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

abstract class PickerPopup extends BottomPopupView {
    protected LinearLayout wheels;

    PickerPopup(Context context) {
        super(context);
    }

    protected abstract void onConfirm(View confirmButton);

    protected PickerWheel addWheel() {
        PickerWheel wheel = new PickerWheel(getContext());
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        FrameLayout bar = new FrameLayout(getContext());
        TextView cancel = new TextView(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = new TextView(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm(v);
            }
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        bar.addView(confirm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        sheet.addView(bar);
        wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        sheet.addView(wheels);
        ((ViewGroup) getPopupContentView()).addView(sheet);
    }
}
