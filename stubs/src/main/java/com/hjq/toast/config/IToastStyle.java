// Stand-in for Toaster's IToastStyle (library not served by the registry): builds the toast's view and says where it sits.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {

    V createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();

    float getHorizontalMargin();

    float getVerticalMargin();
}
