/*
 * Shows a drop-down of switchable reservations, leaving out the one currently shown, and makes a
 * tapped entry the session's current reservation. The row layout comes from the caller through
 * itemRes, while the popup layout is fixed. Opening and dismissing rotate the caller's arrow in
 * opposite directions through ImageTools.rotateArrow. A tap updates the caller's label, replaces
 * SessionState.currentReservation, reports user properties, posts two EventBus events and closes
 * the popup.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torrozo.app.R;
import com.torrozo.app.SessionState;
import com.torrozo.app.entity.SwitchItemViewBean;
import com.torrozo.app.utils.ImageTools;

import app.analytics.AnalyticsTracker;
import app.event.TextHolder;
import app.event.WebSocketCloseState;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class SwitchIotRoomPopup extends PartShadowPopupView {
    Context context;
    List<SwitchItemViewBean> mList;
    ImageView iv_arrow;
    TextView tv_name;
    int itemRes;
    String currentReservationId;
    /**
     * currentReservationId is compared with each item's reservation id to hide that item. itemRes
     * is the row layout, and the click handler reacts only to a child whose id is ctl_content, so
     * that id must exist in it.
     */
    public SwitchIotRoomPopup(Context context, List<SwitchItemViewBean> list, ImageView currentArrowImageView, TextView currentTv_name, String currentReservationId, int itemRes) {
        super(context);
        mList = list;
        this.context = context;
        iv_arrow = currentArrowImageView;
        tv_name = currentTv_name;
        this.itemRes = itemRes;
        this.currentReservationId = currentReservationId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_switch_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (iv_arrow != null) {
            ImageTools.rotateArrow(iv_arrow, false);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<SwitchItemViewBean, BaseViewHolder> adapter = new BaseQuickAdapter<SwitchItemViewBean, BaseViewHolder>(itemRes, null) {
            @Override
            public void convert(BaseViewHolder helper, SwitchItemViewBean item) {
                helper.a(R.id.ctl_content);
                helper.h(R.id.tv_name, item.getName());
            }
        };
        adapter.bindToRecyclerView(recyclerView);


        // Leave out the reservation that is currently shown
        List<SwitchItemViewBean> newList= new ArrayList<>(mList);
        // Filtering works on a copy, so the caller's mList keeps every entry. Example: ids A, B
        // and C with currentReservationId B leave only A and C as rows.
        for (int i = 0; i < newList.size(); i++) {
            if(newList.get(i).getData().getReservationId().equals(currentReservationId) ){
                newList.remove(i);
            }
        }
        for (SwitchItemViewBean bean : newList) {
            AppLogger.logger.d("onCreate: "+bean.getData().getReservationId(), new Object[0]);
        }
        adapter.setNewData(newList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.ctl_content) {
                        // position is an index into the filtered newList, not into mList.
                        SwitchItemViewBean currentTypeBean = (SwitchItemViewBean) adapter.getItem(position);
                        if (tv_name != null  ) {
                            tv_name.setText(currentTypeBean.getName());
                        }
                        // The session reservation is replaced before the analytics report and the
                        // two events, so anything they read from SessionState sees the newly
                        // chosen reservation.
                        SessionState.currentReservation = currentTypeBean.getData();
                        new AnalyticsTracker().reportUserProperties();
                        EventBus.getDefault().post(new WebSocketCloseState());
                        EventBus.getDefault().post(new TextHolder("Switch_IOT_ROME"));
                        dismiss();
                }


            }
        });
    }




    @Override
    public void onDismiss() {
        super.onDismiss();
        if (iv_arrow != null) {
            ImageTools.rotateArrow(iv_arrow, true);
        }
    }
}
