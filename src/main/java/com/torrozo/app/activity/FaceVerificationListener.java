/*
 * Handles the face photo screen's camera and network results. A captured bitmap goes to a
 * background save thread after message 1 is queued on the activity's handler; a failed capture
 * only shows a toast. A type 1 data result stores the returned image URL in the activity and
 * updates the button, view b and the face preview to match. Any other type is treated as the final
 * save result and closes the screen.
 */
package com.torrozo.app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.databinding.ActivityFaceRecognitionBinding;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.entity.FaceImageEntity;
import com.torrozo.app.utils.GlideUtil;
import com.torrozo.app.utils.UiUtils;
import com.torrozo.app.widget.CircleCamera.CameraListener;

import callback.DataCallback;

public final class FaceVerificationListener implements CameraListener, DataCallback {
    public final int type;
    public final VerificationPhotoActivity activity;

    public FaceVerificationListener(VerificationPhotoActivity verificationPhotoActivity, int type) {
        this.type = type;
        this.activity = verificationPhotoActivity;
    }

    @Override // com.torrozo.app.widget.CircleCamera.CameraListener
    public final void onCaptured(Bitmap bitmap) {
        VerificationPhotoActivity verificationPhotoActivity = this.activity;
        Handler handler = verificationPhotoActivity.handler;
        // A null bitmap means the capture failed, so nothing is sent to the handler and no save
        // thread starts.
        if (bitmap == null) {
            int code = VerificationPhotoActivity.defaultCode;
            Toaster.show("拍照失败");
        } else {
            // Message 1 is queued on the activity's handler, then ImageSaveThread gets the bitmap
            // and runs off the calling thread.
            handler.sendMessage(handler.obtainMessage(1));
            new ImageSaveThread(verificationPhotoActivity, bitmap).start();
        }
    }

    @Override // callback.DataCallback
    public final void onData(Object data) {
        switch (this.type) {
            case 1: {
                FaceImageEntity faceImageEntity = (FaceImageEntity) data;
                int code = VerificationPhotoActivity.defaultCode;
                // A null entity or null data leaves compressedPath and all the views unchanged.
                if ((faceImageEntity != null ? faceImageEntity.getData() : null) != null) {
                    this.activity.compressedPath = faceImageEntity.getData().getImageUrl();
                    // With a URL present, the button reads Save, uses corner_200_d0, is disabled,
                    // and view b is shown (0 is VISIBLE). With an empty URL, the button shows the
                    // take-photo label, is enabled, and b is hidden (8 is GONE).
                    boolean zIsEmpty = TextUtils.isEmpty(this.activity.compressedPath);
                    ((ActivityFaceRecognitionBinding) this.activity.getBinding()).c.setText(!zIsEmpty ? R.string.Button_Save : R.string.Setting_FacialRecognition_TakeBtn);
                    ((ActivityFaceRecognitionBinding) this.activity.getBinding()).b.setVisibility(!zIsEmpty ? 0 : 8);
                    ((ActivityFaceRecognitionBinding) this.activity.getBinding()).c.setEnabled(zIsEmpty);
                    ((ActivityFaceRecognitionBinding) this.activity.getBinding()).c.setBackgroundResource(!zIsEmpty ? R.drawable.corner_200_d0 : R.drawable.corner_20_6d);
                    GlideUtil.displayCircleImage(this.activity, this.activity.compressedPath, ((ActivityFaceRecognitionBinding) this.activity.getBinding()).e, R.mipmap.icon_face);
                }
                break;
            }
            default: {
                DefaultEntity defaultEntity = (DefaultEntity) data;
                int code = VerificationPhotoActivity.defaultCode;
                // The response body is not read. Any result of this type counts as done, so
                // UiUtils.cancel runs and then the screen finishes.
                UiUtils.cancel();
                this.activity.finish();
                break;
            }
        }
    }
}
