// Stand-in for XPopup's PartShadowPopupView (library not served by the registry): a full-width drop-down
// under popupInfo.f (over it when popupInfo.q is Top). The layer, and so its dimming and its
// touch-outside area, covers only the part of the window on that side of the anchor; touches on the
// other side reach the activity.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void placeOver(ViewGroup decorView) {
        View anchor = popupInfo.f;
        if (anchor == null) return;
        int[] a = new int[2];
        int[] d = new int[2];
        anchor.getLocationInWindow(a);
        decorView.getLocationInWindow(d);
        Rect at = new Rect(a[0] - d[0], a[1] - d[1], a[0] - d[0] + anchor.getWidth(), a[1] - d[1] + anchor.getHeight());
        FrameLayout.LayoutParams layer = (FrameLayout.LayoutParams) getLayoutParams();
        FrameLayout.LayoutParams content = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        if (popupInfo.q == PopupPosition.Top) {
            layer.height = Math.max(0, at.top);
            layer.gravity = Gravity.TOP;
            content.gravity = Gravity.BOTTOM;
        } else {
            layer.topMargin = at.bottom;
            content.gravity = Gravity.TOP;
        }
        setLayoutParams(layer);
        getPopupContentView().setLayoutParams(content);
    }
}
