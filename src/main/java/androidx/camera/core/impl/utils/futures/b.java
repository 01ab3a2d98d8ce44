package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Attaches a completer to the given future, in one of two ways chosen by the index passed in.
public final class b implements CallbackToFutureAdapter.Resolver {
   public final int a;
   public final c4.a_2 b;

   public b(c4.a_2 source, int kind) {
      this.a = kind;
      this.b = source;
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      // Only kind 0 selects Futures.f; every other value, including negatives, falls through to
      // Futures.c.
      switch(this.a) {
      case 0:
         return Futures.f(this.b, completer);
      default:
         return Futures.c(this.b, completer);
      }
   }
}
