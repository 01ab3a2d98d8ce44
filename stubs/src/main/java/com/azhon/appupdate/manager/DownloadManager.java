// Stand-in for the app-update library's DownloadManager (library not served by the registry): instead of downloading the APK it opens the download URL through an ACTION_VIEW intent (store page or browser).
package com.azhon.appupdate.manager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.download.DownloadCallback;

public final class DownloadManager {

    private static final String TAG = "DownloadManager";

    private static DownloadManager current;

    private final b config;

    private DownloadManager(b config) {
        this.config = config;
    }

    static synchronized DownloadManager create(b config) {
        current = new DownloadManager(config);
        return current;
    }

    /** The manager built last, or null before any. */
    public static synchronized DownloadManager getCurrent() {
        return current;
    }

    public void download() {
        if (config.a == null || config.c == null || config.c.isEmpty()) {
            Log.w(TAG, "download: no application or URL");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.c));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            config.a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "download: nothing can open " + config.c, e);
            if (config.j != null) {
                for (DownloadCallback callback : config.j) {
                    callback.onError(e);
                }
            }
        }
    }
}
