/*
 * Shows a full-screen lights-off popup that is dismissed by tapping its root layout.
 * getPopupAnimator gives it a scale-and-fade from the centre over 1000 ms in place of the library
 * default. The root view is looked up in onCreate because the layout is inflated only then.
 */
package com.torrozo.app.widget;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torrozo.app.R;

public class IotLightsOffPop extends FullScreenPopupView {
    ConstraintLayout ctl_root;
    public IotLightsOffPop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_iot_lights_off;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ctl_root=findViewById(R.id.ctl_root);
        // Tapping the root layout is the only way shown here to close this popup.
        ctl_root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // Scales and fades the content view from its centre, and 1000 is the duration in
        // milliseconds.
        return new ScaleAlphaAnimator(getPopupContentView(), 1000,
                PopupAnimation.ScaleAlphaFromCenter);
    }
}
