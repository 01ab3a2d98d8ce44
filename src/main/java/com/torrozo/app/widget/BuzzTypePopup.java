/*
 * Shows a drop-down anchored to a view that offers the one audience option the caller's label does
 * not already show, and reports which option was picked. When the popup is created, it turns the
 * caller's arrow with ImageTools and builds a one-row list from the label's current text. Tapping
 * that row's name writes the name into the label, closes the popup and posts a TypeHolder carrying
 * the chosen TypeBean on the default EventBus. When the popup is dismissed, it turns the arrow
 * back.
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.TypeBean;
import com.torrozo.app.utils.ImageTools;

import app.event.TypeHolder;

import java.util.ArrayList;
import java.util.List;

public class BuzzTypePopup extends AttachPopupView {

    Context context;
    TextView tv_type;
    ImageView iv_arrow;

    public BuzzTypePopup(Context context, ImageView iv_arrow, TextView tv_type) {
        super(context);
        this.context = context;
        this.iv_arrow = iv_arrow;
        this.tv_type = tv_type;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_buzz_type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(iv_arrow != null){
            ImageTools.rotateArrow(iv_arrow, false);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<TypeBean> beanList = new ArrayList<>();

        // The option is decided by comparing the label text exactly. If the label shows the all
        // label, the only row is the current label, tagged "private" with false. Any other text,
        // including an empty label, gives the all label, tagged "public" with true.
        if(tv_type.getText().toString().equals(context.getString(R.string.Community_Privacy_AllSteyersLabel))){
            beanList.add(new TypeBean(context.getString(R.string.Community_Privacy_CurrentSteyersLabel), false, "private"));
        }else {
            beanList.add(new TypeBean(context.getString(R.string.Community_Privacy_AllSteyersLabel), true, "public"));
        }

        // The adapter starts with null data. Its rows come only from the setNewData call after
        // binding.
        BaseQuickAdapter adapter = new BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_buzz_type, null) {
            @Override
            public void convert(BaseViewHolder helper, TypeBean item) {
                helper.a(R.id.tv_name);
                helper.h(R.id.tv_name, item.getName());
            }
        };

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list holds a single row, so in practice position is 0 and the bean is the
                // option built above.
                TypeBean bean = (TypeBean) adapter.getItem(position);

                if(view.getId() == R.id.tv_name){
                    // The label is updated before dismiss runs and before the event is posted, so
                    // subscribers that read the label see the new choice.
                    tv_type.setText(bean.getName());
                    dismiss();
                    TypeHolder holder = new TypeHolder();
                    holder.type = bean;
                    EventBus.getDefault().post(holder);
                }
            }
        });

        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(beanList);
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        if(iv_arrow != null){
            ImageTools.rotateArrow(iv_arrow, true);
        }
    }

}
