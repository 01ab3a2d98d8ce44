package com.torrozo.app.widget.CircleCamera;

import android.graphics.Bitmap;

/**
 * Receives the photo taken by a CameraPreview, or null when taking it failed.
 */
public interface CameraListener {
    void onCaptured(Bitmap bitmap);
}
