/*
 * Loads URLs into image views with Glide; each entry point first checks canLoad, then passes the
 * URL through at, so the gateway rewrite applies to every remote load. The variants differ only in
 * placeholder and transform, and the GIF method takes a resource id and skips the rewrite.
 */
package com.torrozo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Loads images into views with Glide: plain, circle-cropped, center-cropped, and GIF resources.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /** False when there is nothing to load into, or the page that would show it is gone. */
    private static boolean canLoad(Context context, ImageView view) {
        if (context == null || view == null) {
            return false;
        }
        // Glide.with refuses an activity that is already destroyed, so a late callback would throw
        // here instead of doing nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** The address to fetch: a configured gateway (http.GatewayInterceptor) serves "*.example" files in place of their hosts. */
    private static String at(String url) {
        okhttp3.HttpUrl parsed = url == null ? null : okhttp3.HttpUrl.parse(url);
        okhttp3.HttpUrl served = parsed == null ? null : http.GatewayInterceptor.rewrite(parsed);
        // When rewrite gives back the same object, or the URL is null or unparseable, the original
        // string is returned as it was rather than HttpUrl's normalised form.
        return served == parsed ? url : served.toString();
    }

    public static void displayImage(Context context, String url, ImageView view) {
        if (!canLoad(context, view)) return;
        Glide.with(context).load(at(url)).into(view);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholderRes) {
        if (!canLoad(context, view)) return;
        // The placeholder also serves as the error image, so a failed load keeps showing it.
        Glide.with(context).load(at(url)).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /** The colour (e.g. "#FFFFFF") fills the view until the image arrives, or if it fails. */
    public static void displayImage(Context context, String url, ImageView view, String placeholderColor) {
        if (!canLoad(context, view)) return;
        // Color.parseColor throws for a string it cannot read, and this happens before any request
        // is made.
        ColorDrawable placeholder = new ColorDrawable(Color.parseColor(placeholderColor));
        Glide.with(context).load(at(url)).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void displayCircleImage(Context context, String url, ImageView view) {
        if (!canLoad(context, view)) return;
        // CircleCrop leaves everything outside a centered circle transparent.
        Glide.with(context).load(at(url)).transform(new CircleCrop()).into(view);
    }

    public static void displayCircleImage(Context context, String url, ImageView view, int placeholderRes) {
        if (!canLoad(context, view)) return;
        Glide.with(context).load(at(url)).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CircleCrop()).into(view);
    }

    public static void displayCenterImage(Context context, String url, ImageView view) {
        if (!canLoad(context, view)) return;
        Glide.with(context).load(at(url)).transform(new CenterCrop()).into(view);
    }

    public static void displayCenterImageWithHolder(Context context, String url, ImageView view, int placeholderRes) {
        if (!canLoad(context, view)) return;
        // Same as displayImage with a placeholder id, plus a CenterCrop that fills the decoded
        // size and trims the overflowing edges.
        RequestBuilder<?> request = Glide.with(context).load(at(url)).placeholder(placeholderRes).error(placeholderRes);
        request.transform(new CenterCrop()).into(view);
    }

    public static void displayGif(Context context, int resId, ImageView view) {
        if (!canLoad(context, view)) return;
        // asGif makes the resource decode as an animated GIF; a resource that is not a GIF fails
        // to load.
        Glide.with(context).asGif().load(resId).into(view);
    }
}
