package com.google.android.material.snackbar;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.DoorCodeConfirmDialog;
import com.torrozo.app.activity.EventDetailActivity;
import com.torrozo.app.activity.EventDetailCallback;
import com.torrozo.app.activity.SpaceRoomDetailActivity;
import com.torrozo.app.entity.ListSpaceResponse;
import com.torrozo.app.fragment.IotFragment;
import com.torrozo.app.fragment.adapter.HomeCardAdapter;
import com.torrozo.app.widget.SwitchIotRoomPopup;

import app.api.ApiClient;

// Click listener of several screens; the index passed in picks the captured pair it acts on.
public final class a_2 implements View.OnClickListener {
   public final int a;
   public final Object b;
   public final Object c;

   public a_2(int type, Object target, Object value) {
      this.a = type;
      this.b = target;
      this.c = value;
   }

   @Override
   public final void onClick(View view) {
      // The captured objects must be of the types their index expects, or the casts throw.
      switch(this.a) {
      case 1: {
         // Event detail attend button: the attend label signs up, the attending label asks
         // before leaving the event (the dialog's confirm sends the leave request).
         EventDetailActivity activity = (EventDetailActivity)this.b;
         String buttonString = (String)this.c;
         if (activity.getString(R.string.Community_Event_AttendBtn).equals(buttonString)) {
            EventDetailCallback callback = new EventDetailCallback(activity, 9);
            new ApiClient(20).attendEvent(activity.eventId, SessionAccessor.getProjectId2(), callback, callback);
         } else if (activity.getString(R.string.Community_Event_AttendingBtn).equals(buttonString)) {
            DoorCodeConfirmDialog dialog = new DoorCodeConfirmDialog(activity, R.style.transparentFrameWindowStyle, 1);
            dialog.setConfirm(activity.getString(R.string.Button_Ok));
            dialog.setCancel(activity.getString(R.string.Button_Cancel));
            dialog.setMessage(activity.getString(R.string.Community_EventCancelAttendPop_Tip));
            dialog.show();
         }
         break;
      }
      case 4: {
         // Room name on the IoT screen opens the room switcher below it.
         TextView textView = (TextView)this.b;
         IotFragment fragment = (IotFragment)this.c;
         PopupInfo popupInfo = new PopupInfo();
         popupInfo.f = fragment.binding.tvRoomNum;
         popupInfo.w = 1;
         popupInfo.d = Boolean.FALSE;
         String reservationId = SessionState.currentReservation != null ? SessionState.currentReservation.getReservationId() : "";
         SwitchIotRoomPopup popupView = new SwitchIotRoomPopup(textView.getContext(), fragment.mRoomNumList, fragment.binding.ivSwitchRoom, fragment.binding.tvRoomNum, reservationId, R.layout.item_pop_switch);
         popupView.popupInfo = popupInfo;
         popupView.show();
         break;
      }
      case 8: {
         // Community space card opens that space's detail page.
         Context context = ((HomeCardAdapter)this.b).context;
         context.startActivity(new Intent(context, SpaceRoomDetailActivity.class).putExtra("data", (Parcelable)(ListSpaceResponse.Space)this.c));
         break;
      }
      default:
         // Index 2 (hotel detail view "v" with the project detail response): its effect cannot be
         // read from its call site, so it does nothing.
      }
   }
}
