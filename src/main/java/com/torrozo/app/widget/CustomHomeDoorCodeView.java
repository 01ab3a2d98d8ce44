/*
 * Builds a door-code badge from layout_home_door_code that starts as a 44dp icon and expands into
 * a list of rooms with their passcode. setPasscode fills the adapter and works out the expanded
 * height from the room count, so it has to run before expand() can reach a non-zero height. A tap
 * on the root or on any list row toggles between states; expand() also schedules an automatic
 * collapse 10 seconds later, and collapse() cancels it. Width and height are animated at once
 * through ViewWrapper, which writes layout-param sizes.
 */
package com.torrozo.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.R;
import com.torrozo.app.entity.DoorCodeViewBean;
import com.torrozo.app.utils.ScreenUtil;
import app.text.StringFormatter;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class CustomHomeDoorCodeView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "CustomHomeAddView";
    private static final int ANIM_TIME = 200;
    private boolean isExpand;

    ConstraintLayout rootView;
    ImageView img;
    RecyclerView recyclerView;
    private final Context context;
    private final BaseQuickAdapter<DoorCodeViewBean, BaseViewHolder> mAdapter;
    private static final int DEFAULT_WIDTH_DIP = 44;
    private static final int EXPAND_WIDTH_DIP = 190;
    private final float widthDefault;
    private final float widthExpand;
    /**
     * Not set until setPasscode runs; before then it is 0, and expanding would animate height down
     * to 0.
     */
    private float heightExpand;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Auto-collapse task posted by expand(). Keeping one instance lets collapse() remove exactly
     * this callback.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            collapse();
        }
    };

    public CustomHomeDoorCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_home_door_code, this);
        rootView = findViewById(R.id.rootView);
        img = findViewById(R.id.img);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts with null data, so the list is empty until setPasscode supplies rows.
        mAdapter = new BaseQuickAdapter<DoorCodeViewBean, BaseViewHolder>(R.layout.item_home_door_code, null) {
            @Override
            public void convert(BaseViewHolder helper, DoorCodeViewBean item) {
                helper.h(R.id.tv_room_num, item.getRoomNum());
                helper.h(R.id.tv_door_code, item.getPasscode());
            }
        };

        // Rows take the same toggle as the root, so a tap on the list while it is open collapses
        // the badge.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isExpand) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
        mAdapter.bindToRecyclerView(recyclerView);
        widthDefault = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DIP, getResources()
          .getDisplayMetrics());
        widthExpand = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EXPAND_WIDTH_DIP, getResources()
          .getDisplayMetrics());

        rootView.setOnClickListener(this);

    }

    /**
     * Every room gets the same passcode; its label is built with StringFormatter.concat from "#"
     * and the room number.
     */
    public void setPasscode(String passcode, List<String> roomNums) {
        List<DoorCodeViewBean> list = new ArrayList<>();
        for (String roomNum : roomNums) {
            DoorCodeViewBean bean = new DoorCodeViewBean(passcode, StringFormatter.concat("#", roomNum));
            list.add(bean);
        }
        mAdapter.setNewData(list);
        int dp44 = ScreenUtil.dip2px(context, 44);
        // One 44dp row per room: with three rooms and dip2px returning 88 px, heightExpand is 264
        // px; an empty list gives 0.
        heightExpand = roomNums.size() * dp44;
    }

    public void expand() {
        if (!isExpand) {
            // If the user does nothing, collapse() runs 10 s after expanding.
            handler.postDelayed(runnable, 10000);
            recyclerView.setVisibility(VISIBLE);
            img.setVisibility(GONE);
            doWidthAnim(rootView, "width", (int) widthDefault, (int) widthExpand);
            AppLogger.instance.d("expand: " + recyclerView.getHeight());
            // The collapsed badge is a 44dp square, so widthDefault is also the starting height.
            doHeightAnim(rootView, "height", (int) widthDefault, (int) heightExpand);
            isExpand = !isExpand;
        }
    }

    public void collapse() {
        if (isExpand) {
            // Cancels the pending auto-collapse, so a manual collapse followed by a quick
            // re-expand is not closed early by the older timer.
            handler.removeCallbacks(runnable);
            // Content is swapped at once while the size animates, so the icon shows during the
            // whole shrink.
            recyclerView.setVisibility(GONE);
            img.setVisibility(VISIBLE);
            doWidthAnim(rootView, "width", (int) widthExpand, (int) widthDefault);
            doHeightAnim(rootView, "height", (int) heightExpand, (int) widthDefault);
            isExpand = !isExpand;
        }
    }


    public void doWidthAnim(View view, String property, int start, int end) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(new ViewWrapper(view), property, start, end);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start(); //启动动画
    }

    /**
     * Same as doWidthAnim; the "height" property name makes ObjectAnimator call
     * ViewWrapper.setHeight instead.
     */
    public void doHeightAnim(View view, String property, int start, int end) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(new ViewWrapper(view), property, start, end);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start(); //启动动画
    }

    /**
     * 通过包装类实现属性动画效果
     */
    public class ViewWrapper {
        private final View rView;//the view to wrap

        public ViewWrapper(View view) {
            this.rView = view;
        }

        public int getWidth() {
            return rView.getLayoutParams().width;
        }

        public void setWidth(int width) {
            rView.getLayoutParams().width = width;
            rView.requestLayout();//request a new layout pass
        }

        public int getHeight() {
            return rView.getLayoutParams().height;
        }

        public void setHeight(int height) {
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rootView) {
            if (isExpand) {
                collapse();
            } else {
                expand();
            }
        }
    }

}
