package androidx.camera.camera2.interop;

import com.torrozo.app.widget.CustomRerentIconView;

// Deferred call posted by the IoT screen; the index passed in picks what it runs.
public final class RerentIconExpandRunnable implements Runnable {
   public final Object a;
   public final int b;

   public RerentIconExpandRunnable(Object target, int type) {
      this.a = target;
      this.b = type;
   }

   @Override
   public final void run() {
      switch(this.b) {
      case 24:
         // Shows the rerent badge expanded for a moment; expand(true) collapses it again after
         // three seconds.
         ((CustomRerentIconView)this.a).expand(true);
         break;
      default:
      }
   }
}
