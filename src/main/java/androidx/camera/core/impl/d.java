package androidx.camera.core.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.torrozo.app.R;
import com.torrozo.app.SessionAccessor;
import com.torrozo.app.SessionState;
import com.torrozo.app.activity.ExploreActivity;
import com.torrozo.app.entity.BuzzListBean;
import com.torrozo.app.entity.CurtainViewBean;
import com.torrozo.app.entity.EventLikeListBean;
import com.torrozo.app.entity.Initiator;
import com.torrozo.app.entity.IotPostRequest;
import com.torrozo.app.entity.IotTemplateResponse;
import com.torrozo.app.fragment.HomeFragment;
import com.torrozo.app.fragment.adapter.CurtainBannerAdapter;
import com.torrozo.app.fragment.event.EventBottomSheetDialogFragment;
import com.torrozo.app.utils.SwitchToActivityUtil;
import com.torrozo.app.widget.ProfileWarnPop;

// Item and child click listener of several lists; the index passed in picks which list it serves.
public final class d implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
   public final int a;
   public final Object b;

   public d(Object target, int type) {
      this.b = target;
      this.a = type;
   }

   // Item clicks: index 18, an avatar in the event participants sheet opens that user's profile.
   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      if (this.a == 18) {
         Object item = adapter.getData().get(position);
         if (item instanceof Initiator) {
            SwitchToActivityUtil.INSTANCE.navToProfileActivity(((Initiator)item).getUserId(), ((EventBottomSheetDialogFragment)this.b).getContext());
         }
      }
   }

   // Child clicks: 7 home explore banner avatars, 15 curtain open/close buttons, 17 and 19 a liker's
   // photo, name or date. The target must be the object its index expects, or the cast throws.
   @Override
   public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      Object item = position >= 0 && position < adapter.getData().size() ? adapter.getData().get(position) : null;
      switch(this.a) {
      case 7: {
         // Any avatar, or the "more" tile, leads where the explore banner leads: Explore with a
         // complete profile, the profile warning otherwise.
         Context context = ((HomeFragment.TopBannerAdapter)this.b).getContext();
         if (context == null) {
            return;
         }
         if (SessionState.isProfileComplete) {
            context.startActivity(new Intent(context, ExploreActivity.class));
         } else {
            BasePopupView popupView = new ProfileWarnPop(context);
            popupView.popupInfo = new PopupInfo();
            popupView.show();
         }
         break;
      }
      case 15:
         if (item instanceof CurtainViewBean) {
            c((CurtainBannerAdapter)this.b, adapter, view, position, ((CurtainViewBean)item).getCurtain());
         }
         break;
      case 17:
         if (item instanceof BuzzListBean.Creator) {
            SwitchToActivityUtil.INSTANCE.navToProfileActivity(((BuzzListBean.Creator)item).getUserId(), ((com.torrozo.app.fragment.buzz.LikeFragment)this.b).getContext());
         }
         break;
      case 19:
         if (item instanceof EventLikeListBean.User) {
            SwitchToActivityUtil.INSTANCE.navToProfileActivity(((EventLikeListBean.User)item).getUserId(), ((com.torrozo.app.fragment.event.LikeFragment)this.b).getContext());
         }
         break;
      default:
      }
   }

   // A tap on open (or close) pauses the curtain while its pause icon shows; otherwise it sends
   // the open (or close) command and marks that side as clicked, so the pushed status can show
   // the pause icon. Only open and close commands raise the curtain toast.
   private static void c(CurtainBannerAdapter banner, BaseQuickAdapter<?, ?> adapter, View view, int position, IotTemplateResponse.Device device) {
      if (device == null) {
         return;
      }
      boolean open;
      if (view.getId() == R.id.fl_curtain_on) {
         open = true;
      } else if (view.getId() == R.id.fl_curtain_off) {
         open = false;
      } else {
         return;
      }
      String spaceId = SessionAccessor.getSpaceId();
      if (open ? device.isShowOpenPause() : device.isShowClosePause()) {
         device.setShowOpenPause(false);
         device.setShowClosePause(false);
         device.setClickingOpen(false);
         device.setClickingClose(false);
         adapter.notifyItemChanged(position);
         banner.sendCurtainRequest(new IotPostRequest(spaceId, device.getZoneId(), device.getId(), device.getCurtainPauseControlId(), "true"), "", open);
      } else {
         device.setClickingOpen(open);
         device.setClickingClose(!open);
         String controlId = open ? device.getCurtainOpenControlId() : device.getCurtainCloseControlId();
         banner.sendCurtainRequest(new IotPostRequest(spaceId, device.getZoneId(), device.getId(), controlId, "true"), device.getTypeC(), open);
      }
   }
}
