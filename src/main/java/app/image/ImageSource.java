/*
 * Stores a base URL forced to end in a slash, request headers, and an application context from a
 * view callback.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageSource
{
    public static final Object LOCK = new Object();
    public final String baseUrl;
    public final Map headers;

    public final
    Context context;

    public ImageSource(Drawable.Callback callback, String baseUrl, Map headers)
    {
        // Null or empty URLs stay as given; "a/b" becomes "a/b/".
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            this.baseUrl = baseUrl + "/";
        } else {
            this.baseUrl = baseUrl;
        }
        this.headers = headers;
        // Any non-View callback, including null, leaves the context null.
        if (!(callback instanceof View)) {
            context = null;
        } else {
            context = ((View)callback).getContext().getApplicationContext();
        }
    }

}
