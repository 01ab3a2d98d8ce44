package com.torrozo.app.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

/**
 * Turns a photo taken with the old Camera API upright for portrait display, mirroring front-camera
 * shots so they match the preview.
 */
public final class CameraUtil {

    private static CameraUtil instance;

    private CameraUtil() {
    }

    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        boolean front;
        int orientation;
        try {
            Camera.getCameraInfo(cameraId, info);
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            orientation = info.orientation;
        } catch (RuntimeException e) {
            // No such camera on this device: assume the usual mounting of each facing.
            front = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
            orientation = front ? 270 : 90;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        if (front) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
