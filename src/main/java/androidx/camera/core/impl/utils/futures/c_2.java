package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class c_2 implements CallbackToFutureAdapter.Resolver {
   public final c4.a_2 a;
   public final ScheduledExecutorService b;
   public final Object c;
   public final boolean d;
   public final long e;

   public c_2(long timeoutMillis, ScheduledExecutorService executor, Object value, boolean interruptible, c4.a_2 future) {
      this.a = future;
      this.b = executor;
      this.c = value;
      this.d = interruptible;
      this.e = timeoutMillis;
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      c4.a_2 future = this.a;
      ScheduledExecutorService executor = this.b;
      Object value = this.c;
      boolean interruptible = this.d;
      long timeoutMillis = this.e;
      // The arguments go in the order Futures.a takes them. Timeout comes first in the constructor
      // but last here, and future moves from last to first.
      return Futures.a(future, executor, value, interruptible, timeoutMillis, completer);
   }
}
