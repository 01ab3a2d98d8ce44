package com.google.android.material.datepicker;

import android.view.View;

import com.torrozo.app.activity.adapter.GridImageAdapter;

// Click listener of two screens; the index passed in picks which one it serves.
public final class d implements View.OnClickListener {
   public final int a;
   public final Object b;

   public d(Object target, int type) {
      this.b = target;
      this.a = type;
   }

   @Override
   public final void onClick(View view) {
      switch(this.a) {
      case 6:
         // The add cell of the image grid hands over to the screen's completion callback, which
         // opens the picker.
         GridImageAdapter adapter = (GridImageAdapter)this.b;
         if (adapter.listener != null) {
            adapter.listener.onComplete();
         }
         break;
      default:
         // Index 2 (the service center banner image): its effect cannot be read from its call
         // site, so it does nothing.
      }
   }
}
