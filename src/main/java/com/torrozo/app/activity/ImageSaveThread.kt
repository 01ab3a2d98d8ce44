/*
 * Runs one of two background jobs chosen by the constructor: saving a captured photo for
 * VerificationPhotoActivity, or flushing and releasing an AudioTrack for a FragmentCallback. The
 * owner and bitmap fields hold a different type in each mode, and run casts them back. The photo
 * job writes a JPEG file, registers it with the media scanner, stores its path on the activity and
 * then sends message 0 to the activity's handler. The audio job opens releaseCondition when it is
 * done.
 */
package com.torrozo.app.activity

import android.graphics.Bitmap
import android.media.AudioTrack
import android.media.MediaScannerConnection
import android.os.Environment
import audio.FragmentCallback
import com.torrozo.app.utils.CameraUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

// Mode 0 saves a captured photo to the pictures folder; mode 1 releases an AudioTrack.
class ImageSaveThread : Thread {
    /**
     * Set to 0 by the photo constructor and 1 by the audio constructor; run treats any value other
     * than 0 as audio.
     */
    val mode: Int
    val owner: Any
    /**
     * Holds the Bitmap in mode 0 and the AudioTrack in mode 1.
     */
    val bitmap: Any?

    constructor(verificationPhotoActivity: VerificationPhotoActivity, bitmap: Bitmap?) {
        mode = 0
        owner = verificationPhotoActivity
        this.bitmap = bitmap
    }

    constructor(fragmentCallback:FragmentCallback,audioTrack:AudioTrack){
        mode = 1
        owner = fragmentCallback
        bitmap = audioTrack
    }

    override fun run() {
        when (mode) {
            0 -> {
                // The bitmap is passed through CameraUtil with argument 1, and the bitmap it
                // returns is the one that gets compressed.
                val bitmap = CameraUtil.getInstance().setTakePicktrueOrientation(
                    1,
                    this.bitmap as Bitmap?
                )
                val verificationPhotoActivity = owner as VerificationPhotoActivity
                val handler = verificationPhotoActivity.handler
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val file =
                    verificationPhotoActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                if (!file!!.exists()) {
                    file.mkdirs()
                }
                // Keeps its initial value if writing fails, and that value is still stored as
                // photoPath.
                var str = ""
                try {
                    val fileOutputStream: FileOutputStream
                    // The file name is the current time in milliseconds followed by .jpg.
                    val str2 = Calendar.getInstance().timeInMillis.toString() + ".jpg"
                    val file2 = File(file, str2)
                    file2.createNewFile()
                    fileOutputStream = FileOutputStream(file2)
                    val byteArray = byteArrayOutputStream.toByteArray()
                    fileOutputStream.use { it.write(byteArray) }
                    MediaScannerConnection.scanFile(
                        verificationPhotoActivity,
                        arrayOf(file2.path),
                        arrayOf("image/jpeg"),
                        null
                    )
                    // safeToTakePicture is set back to true only after the write succeeds.
                    verificationPhotoActivity.cameraPreview!!.safeToTakePicture = true
                    str = file2.absolutePath
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                verificationPhotoActivity.photoPath=str
                // Message 0 is sent both after success and after an IOException.
                handler.sendMessage(handler.obtainMessage(0))
            }
            else ->{
                val fragmentCallback = owner as FragmentCallback
                val audioTrack = this.bitmap as AudioTrack
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // In finally, releaseCondition is opened even if flush or release throws, so a
                    // thread waiting on it is not left blocked.
                    fragmentCallback.releaseCondition.open()
                }
            }
        }
    }

}
