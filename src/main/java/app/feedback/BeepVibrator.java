/*
 * Prepares a short beep from a raw resource in a MediaPlayer and fetches the default Vibrator,
 * both lazily in initialize, which the constructor calls. close releases only the player, and
 * onError runs close then initialize to replace a failed one; these methods share the instance
 * lock.
 */
package app.feedback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.king.camera.scan.R;
import com.king.logx.LogX;

import java.io.Closeable;

public final class BeepVibrator implements Closeable, MediaPlayer.OnErrorListener {

    public final Context context;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;

    public BeepVibrator(Context context) {
        this.context = context;
        mediaPlayer = null;
        initialize();
    }

    public synchronized void initialize() {
        // Still null after a failed build, so the next initialize retries.
        if (mediaPlayer == null) {
            this.mediaPlayer = buildMediaPlayer(context);
        }
        if (vibrator == null) {
            // VibratorManager arrived in API 31; older releases use VIBRATOR_SERVICE directly.
            if (Build.VERSION.SDK_INT >= 31) {
                vibrator = ((VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    private MediaPlayer buildMediaPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            try (AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(R.raw.camera_scan_beep)) {
                // Offset and length pick the beep out of the packaged file; the descriptor may
                // close once setDataSource returns.
                mediaPlayer.setDataSource(
                        assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getLength()
                );
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogX.w(e);
            // A failed load releases the player and returns null rather than throwing.
            mediaPlayer.release();
            return null;
        }
        return mediaPlayer;
    }

    @Override
    public synchronized void close() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            LogX.w(e);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Rebuild the player after a playback error
        close();
        initialize();
        // true marks the error handled, so the completion listener is not called.
        return true;
    }
}
