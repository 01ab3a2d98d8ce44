// Stand-in for an Alipay H5 pay web view (obfuscated name e, absent from the served AAR): a WebView with a loading progress bar, owned by a d.
package com.alipay.sdk.widget;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class e extends LinearLayout {

    /** Display options. */
    public static class Options {
        /** Whether the loading progress is shown. */
        public boolean b = true;
    }

    /** The owning helper (a d). */
    public final Object g;
    public final Options f = new Options();
    public final ProgressBar d;
    private final WebView webView;

    public e(d owner) {
        super(owner.a);
        setOrientation(VERTICAL);
        this.g = owner;
        d = new ProgressBar(owner.a, null, android.R.attr.progressBarStyleHorizontal);
        d.setMax(100);
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new WebView(owner.a);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public String getUrl() {
        return webView.getUrl();
    }
}
