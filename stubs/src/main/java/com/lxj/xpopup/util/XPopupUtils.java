// Stand-in for XPopup's XPopupUtils (library not served by the registry), under the obfuscated member
// names the app calls (plus saveBmpToAlbum, which the image viewer uses). com.lxj.xpopup.util.b in the
// decompiled sources is this class.
package com.lxj.xpopup.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public class XPopupUtils {
    /** Height of the soft keyboard as last reported; the host has none, so it stays 0 unless set. */
    public static int x;

    /** Height of the display area the app gets (DisplayMetrics.heightPixels). */
    public static int k(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar. */
    public static int s() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Shows (VISIBLE) or hides (GONE) view; a null view is ignored. */
    public static void x(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Adds every EditText under group to list. */
    public static void j(ArrayList<View> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                list.add(child);
            } else if (child instanceof ViewGroup) {
                j(list, (ViewGroup) child);
            }
        }
    }

    /**
     * Fetches the image behind uri through imageLoader and copies it into the device's pictures,
     * off the main thread; a toast says whether it worked.
     */
    public static void saveBmpToAlbum(Context context, final XPopupImageLoader imageLoader, final Object uri) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final boolean saved = copyToAlbum(app, imageLoader.getImageFile(app, uri));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, saved ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private static boolean copyToAlbum(Context context, File file) {
        if (file == null) return false;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) return false;
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(target)) {
            if (out == null) return false;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
