// Stand-in for XPopup's BubbleAttachPopupView (library not served by the registry): an attached popup (no bubble drawn).
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
