/*
 * The surface callbacks drive the camera's life: surfaceCreated opens it and starts the preview,
 * surfaceChanged restarts the preview on the new surface, and surfaceDestroyed releases it.
 * captureImage needs a camera opened by surfaceCreated. Failures while opening, previewing or
 * taking a photo are caught and end in a null camera or a null bitmap for the listener.
 * safeToTakePicture is set when a preview starts and cleared on release or a failed restart.
 */
package com.torrozo.app.widget.CircleCamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the front camera (the back one when there is no front camera) that takes a still
 * photo on request and hands it to the CameraListener.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /** True while the preview runs and no photo is being taken. */
    public boolean safeToTakePicture;

    private Camera camera;
    /**
     * This initial value is replaced by openCamera with the id actually chosen.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private CameraListener cameraListener;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        // -1 means no front camera yet. The lowest-numbered front camera wins, and without one,
        // camera 0 is used.
        int front = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i;
                break;
            }
        }
        cameraId = front >= 0 ? front : 0;
        try {
            // With no cameras, or a camera already in use, open throws and the catch leaves camera
            // null.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Rotates the preview a quarter turn, which suits a portrait screen.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            safeToTakePicture = true;
        } catch (IOException | RuntimeException e) {
            // Releasing here leaves camera null, so the next surfaceCreated opens it afresh.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // camera is null when opening failed, so there is nothing to restart.
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped before the display is reset on the changed surface.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            safeToTakePicture = true;
        } catch (IOException | RuntimeException e) {
            safeToTakePicture = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** Takes a photo; the listener gets the decoded bitmap, or null when the camera failed. */
    public void captureImage() {
        if (camera == null) {
            if (cameraListener != null) {
                cameraListener.onCaptured(null);
            }
            return;
        }
        try {
            // Only the JPEG callback is given. The preview stops after a photo, so the callback
            // restarts it before handing over the bitmap.
            camera.takePicture(null, null, (data, cam) -> {
                // decodeByteArray yields null for data it cannot decode, and the listener gets
                // that null.
                Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
                try {
                    cam.startPreview();
                } catch (RuntimeException ignored) {
                    // The preview restarts with the next surface change.
                }
                if (cameraListener != null) {
                    cameraListener.onCaptured(bitmap);
                }
            });
        } catch (RuntimeException e) {
            // takePicture throws when the camera cannot take a photo, for example while its
            // preview is not running.
            if (cameraListener != null) {
                cameraListener.onCaptured(null);
            }
        }
    }

    public void releaseCamera() {
        // Cleared first so the flag is false even when no camera is open.
        safeToTakePicture = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
            camera.release();
            camera = null;
        }
    }
}
