/*
 * Shows a drop-down list of TypeBean names and writes the chosen name into a TextView supplied by
 * the caller. Opening turns the caller's arrow image one way through ImageTools.rotateArrow, and
 * dismissing turns it back, so the arrow state follows the popup's lifetime. A tap on a row's
 * content area makes that bean the only selected one in the list, then closes the popup.
 */
package com.torrozo.app.widget;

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
import com.torrozo.app.entity.TypeBean;
import com.torrozo.app.utils.ImageTools;

import java.util.List;

public class SwitchGenderPopup extends PartShadowPopupView {
    Context context;
    List<TypeBean> mList;
    ImageView iv_arrow;
    TextView tv_name;


    /**
     * The list, arrow and label all come from the caller. The arrow and label may be null, and the
     * step that uses either one is then skipped.
     */
    public SwitchGenderPopup(Context context, List<TypeBean> list, ImageView currentArrowImageView, TextView currentTv_name) {
        super(context);
        mList = list;
        this.context = context;
        iv_arrow = currentArrowImageView;
        tv_name = currentTv_name;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_switch_gender;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (iv_arrow != null) {
            ImageTools.rotateArrow(iv_arrow, false);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<TypeBean, BaseViewHolder> adapter = new BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_pop_switch_gender, null) {
            @Override
            public void convert(BaseViewHolder helper, TypeBean item) {
                helper.a(R.id.ctl_content);
                helper.h(R.id.tv_name, item.getName());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(mList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.ctl_content) {
                        TypeBean currentTypeBean = (TypeBean) adapter.getItem(position);
                        // Selection flags change only when a label exists; with tv_name null, a
                        // tap just closes the popup. Example: tapping the second of three beans
                        // clears all three flags, then sets the second and shows its name.
                        if (tv_name != null && currentTypeBean != null) {
                            for (TypeBean bean : mList) {
                                bean.setSelect(false);
                            }
                            currentTypeBean.setSelect(true);
                            tv_name.setText(currentTypeBean.getName());
                        }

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
