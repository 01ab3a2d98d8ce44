// Stand-in for an Alipay H5 pay page helper (obfuscated name d, absent from the served AAR): the hosting activity and its title bar.
package com.alipay.sdk.widget;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d {

    /** Title bar with one title text. */
    public static class TitleBar extends LinearLayout {

        private final TextView title;

        public TitleBar(Activity activity) {
            super(activity);
            title = new TextView(activity);
            addView(title);
        }

        public TextView getTitle() {
            return title;
        }
    }

    public final Activity a;
    public final TitleBar i;

    public d(Activity activity) {
        this.a = activity;
        this.i = new TitleBar(activity);
    }
}
