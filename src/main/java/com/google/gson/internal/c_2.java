package com.google.gson.internal;

import android.text.TextUtils;

import com.torrozo.app.entity.CancelReasonViewBean;
import com.torrozo.app.entity.ListPublicSpaceResponse;
import com.torrozo.app.entity.ReservationEntity;

import java.util.Comparator;

// The app's list comparators; the index passed in picks the sort key of the list being sorted.
public final class c_2 implements Comparator<Object> {
   public final int a;

   public c_2(int type) {
      this.a = type;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Each index expects the element type its call site sorts; another type throws
      // ClassCastException.
      switch(this.a) {
      case 1:
         // Cancel reasons: header (1), plain (2), described (3), then "other" (4) last.
         return Integer.compare(((CancelReasonViewBean)first).getType(), ((CancelReasonViewBean)second).getType());
      case 7:
      case 8:
      case 9:
      case 13:
      case 19:
      case 20:
         // Reservations, earliest check-in first.
         return b(((ReservationEntity.Reservation)first).getActualCheckInTime(), ((ReservationEntity.Reservation)second).getActualCheckInTime());
      case 10:
         // Spaces in pinyin order of their names.
         return b(((ListPublicSpaceResponse.Space)first).getPinyin(), ((ListPublicSpaceResponse.Space)second).getPinyin());
      case 14:
      case 16:
      case 21:
         // Two account ids in natural order, so both sides build the same conversation id.
         return b((String)first, (String)second);
      case 22:
      case 23:
         // Gallery slots: filled paths first, empty slots after; the stable sort keeps the
         // order of the filled ones.
         return Boolean.compare(TextUtils.isEmpty((String)first), TextUtils.isEmpty((String)second));
      default:
         return 0;
      }
   }

   // null sorts before any value.
   private static int b(String first, String second) {
      if (first == second) {
         return 0;
      } else if (first == null) {
         return -1;
      } else {
         return second == null ? 1 : first.compareTo(second);
      }
   }
}
