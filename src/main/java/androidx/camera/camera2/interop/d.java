package androidx.camera.camera2.interop;

import android.view.View;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;

import com.google.android.material.internal.ViewUtils;

// Runs one of several deferred calls, chosen by the index passed in.
public final class d implements Runnable {
   public final int a;
   public final Object c;
   public final boolean b;

   public d(Object target, boolean enabled, int type) {
      this.a = type;
      this.c = target;
      this.b = enabled;
   }

   @Override
   public final void run() {
      // Any index other than 0 or 1 takes the View branch, so c must match the cast its index
      // picks, or run throws ClassCastException.
      switch(this.a) {
      case 0:
         Camera2CameraControl.e((Camera2CameraControl)this.c, this.b);
         break;
      case 1:
         AudioStreamImpl.a((AudioStream.AudioStreamCallback)this.c, this.b);
         break;
      default:
         ViewUtils.a((View)this.c, this.b);
      }

   }
}
