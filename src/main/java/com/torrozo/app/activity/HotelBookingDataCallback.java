/*
 * Success callback shared by two screens, with the variant chosen at construction. Variants 0 and
 * 1 belong to the profile editor and post an EditProfileSaveRunnable to run two seconds later. Any
 * other variant takes a reservation list for the hotel booking screen, stores it on the activity,
 * builds or refreshes the tab pager, and picks the starting tab. The showToast flag goes to the
 * runnable in the profile branch; in the booking branch it shows a canceled toast and returns the
 * pager to the first tab.
 */
package com.torrozo.app.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.hjq.toast.Toaster;
import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;
import com.torrozo.app.databinding.ActivityHotelBookingBinding;
import com.torrozo.app.entity.BkReservationListEntity;
import com.torrozo.app.entity.DefaultEntity;
import com.torrozo.app.utils.UiUtils;

import java.util.Collection;

import callback.DataCallback;

public final class HotelBookingDataCallback implements DataCallback {
    public final int variant;
    public final BaseVBActivity activity;
    public final boolean showToast;

    public HotelBookingDataCallback(BaseVBActivity baseVBActivity, boolean z, int i) {
        this.variant = i;
        this.activity = baseVBActivity;
        this.showToast = z;
    }

    @Override
    public void onData(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.activity;
                DefaultEntity defaultEntity = (DefaultEntity) obj;
                // The save step runs 2000 ms later on the activity's handler, and showToast plus
                // variant 0 are passed on to EditProfileSaveRunnable.
                editProfileActivity.handler.postDelayed(new EditProfileSaveRunnable(this.showToast, editProfileActivity, 0), 2000);
                return;
            case 1:
                EditProfileActivity editProfileActivity2 = (EditProfileActivity) this.activity;
                DefaultEntity defaultEntity2 = (DefaultEntity) obj;
                editProfileActivity2.handler.postDelayed(new EditProfileSaveRunnable(this.showToast, editProfileActivity2, 1), 2000);
                return;
            default:
                HotelBookingActivity hotelBookingActivity = (HotelBookingActivity) this.activity;
                BkReservationListEntity bkReservationListEntity = (BkReservationListEntity) obj;
                i = HotelBookingActivity.TAB_UPCOMING_INDEX;
                // Progress is dismissed and the tab strip is shown once reservation data has
                // arrived.
                UiUtils.cancel();
                ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).tabLayout.setVisibility(0);
                hotelBookingActivity.data = bkReservationListEntity.getData();
                // With showToast set, a cancellation toast is shown with its own layout, and a
                // further task is posted on the main looper 500 ms later.
                if (this.showToast) {
                    Toaster.setView(R.layout.toast_layout_3);
                    Toaster.show(R.string.Toast_Canceled);
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.core.processing.i_2(14), 500);
                }
                PagerAdapter pagerAdapter = hotelBookingActivity.adapter;
                // The adapter is created and wired to the pager and tab strip only on the first
                // response, keeping up to three offscreen pages per side; later responses reuse it
                // and call notifyDataSetChanged.
                if (pagerAdapter == null) {
                    hotelBookingActivity.adapter = hotelBookingActivity.new HotelBookingAdapter(hotelBookingActivity.getSupportFragmentManager(), (String[]) hotelBookingActivity.tabTitles.getValue());
                    ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).viewPager.setAdapter(hotelBookingActivity.adapter);
                    ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).viewPager.setOffscreenPageLimit(3);
                    ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).tabLayout.setupWithViewPager(((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).viewPager);
                } else {
                    pagerAdapter.notifyDataSetChanged();
                }
                // After a cancel the pager returns to tab 0. Otherwise it moves to tab 1 only when
                // current reservations are non-empty: for example, one current stay selects tab 1,
                // while none leaves the pager where it was.
                if (this.showToast) {
                    ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).viewPager.setCurrentItem(0);
                } else {
                    BkReservationListEntity.Data data = hotelBookingActivity.data;
                    if (data != null) {
                        Collection currentReservations = data.getCurrentReservations();
                        if (!(currentReservations == null || currentReservations.isEmpty())) {
                            ((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).viewPager.setCurrentItem(1);
                        }
                    }
                }
                // Tooltips are turned off on tabs 0 to 2 on every response, whether the adapter
                // was new or reused.
                HotelBookingActivity.disableTabTooltip(((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).tabLayout.getTabAt(0));
                HotelBookingActivity.disableTabTooltip(((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).tabLayout.getTabAt(1));
                HotelBookingActivity.disableTabTooltip(((ActivityHotelBookingBinding) hotelBookingActivity.getBinding()).tabLayout.getTabAt(2));
                return;
        }
    }
}
