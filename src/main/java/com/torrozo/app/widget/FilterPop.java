/*
 * Shows a dropdown with two type options, expenditure and earnings, in a three-column grid tied to
 * a label and an icon supplied by the caller. Each time the content is created, the option whose
 * text equals the label's current text starts out selected, and taps keep at most one option
 * selected. Confirm writes the choice back to the label and posts a DateFilterEvent carrying the
 * option's type, or null when nothing is chosen. The icon is reset on every dismissal.
 */
package com.torrozo.app.widget;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.torrozo.app.R;
import com.torrozo.app.entity.TypeBean;
import app.event.DateFilterEvent;

import java.util.ArrayList;
import java.util.List;

public class FilterPop extends PartShadowPopupView {

    private BaseQuickAdapter<TypeBean,BaseViewHolder> mAdapter;
    private List<TypeBean> mList;
    RecyclerView rcv;
    TextView tv_filter;
    ImageView iv_filter;
    TextView btn_confirm;
    TextView btn_reset;

    Context context;
    public FilterPop(@NonNull Context context,TextView tv,ImageView iv) {
        super(context);
        this.context = context;
        this.tv_filter = tv;
        this.iv_filter = iv;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_filter;
    }


    private void initData(){
        // The list is reused across onCreate calls, so its old entries are cleared instead of
        // being appended to.
        if (mList == null) {
            mList = new ArrayList<>();
        }else {
            mList.clear();
        }
        String label = tv_filter.getText().toString();
        String expenditure = context.getString(R.string.SteyWallet_FilterPop_ExpenditureLabel);
        String earnings = context.getString(R.string.SteyWallet_FilterPop_EarningsLabel);
        // The third argument is the type string that is later sent in DateFilterEvent; the
        // selected flag comes from matching the label text.
        mList.add(new TypeBean(expenditure,expenditure.equals(label),"redemption"));
        mList.add(new TypeBean(earnings,earnings.equals(label),"earning"));
        mAdapter.setNewData(mList);

    }

    /**
     * 根据选中项更新筛选文字和颜色，并发送筛选事件
     */
    private void setTextColor(){
        boolean selected = false;
        String name = null;
        String label = context.getString(R.string.SteyWallet_FilterLabel);
        // Only the first selected item is used, and the loop stops right after posting its event.
        for (TypeBean item : mList){
            if (item.getSelect()) {
                selected = true;
                name = item.getName();
                EventBus.getDefault().post(new DateFilterEvent(true,item.getType(),-1,-1));
                break;
            }
        }
        // With nothing selected, the label goes back to the default filter text and colour, and
        // the event carries a null type.
        if (!selected) {
            tv_filter.setText(label);
            tv_filter.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            EventBus.getDefault().post(new DateFilterEvent(true,null,-1,-1));
        }else {
            tv_filter.setText(name);
            tv_filter.setTextColor(ContextCompat.getColor(context,R.color.color_6d));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_reset = findViewById(R.id.btn_reset);
        rcv = findViewById(R.id.rcv);
        rcv.setLayoutManager(new GridLayoutManager(context, 3));
        (mAdapter = new BaseQuickAdapter<TypeBean,BaseViewHolder>(R.layout.item_wallet_filter,null) {
            @Override
            public void convert(BaseViewHolder helper, TypeBean item) {
                helper.h(R.id.tv_tag, item.getName());
                // The selected state chooses the white or text_80 colour and the 6d3 or f8 corner
                // drawable.
                helper.i(R.id.tv_tag, ContextCompat.getColor(mContext,item.getSelect() ? R.color.white : R.color.text_80));
                helper.d(R.id.ll_tag,item.getSelect() ? R.drawable.corner_200_6d3 : R.drawable.corner_200_f8);

            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every item before selecting the tapped one keeps the choice to a single
                // option.
                for (TypeBean item : mList){
                    item.setSelect(false);
                }
                mList.get(position).setSelect(true);
                mAdapter.setNewData(mList);
            }
        });
        mAdapter.bindToRecyclerView(rcv);

        // Reset only clears the grid; the label text stays the same and no event is sent until
        // confirm.
        btn_reset.setOnClickListener(view -> {
            for (TypeBean item : mList){
                item.setSelect(false);
            }
            mAdapter.setNewData(mList);
        });

        btn_confirm.setOnClickListener(view -> {
            setTextColor();
            dismiss();
        });

        initData();

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal, whether confirmed or not, so the icon always goes back to its
        // default.
        iv_filter.setImageResource(R.mipmap.icon_wallet_filter);
    }
}
