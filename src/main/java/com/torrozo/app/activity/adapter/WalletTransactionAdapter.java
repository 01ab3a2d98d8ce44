/*
 * Binds wallet transaction rows of two types. Type 1 is a section heading; type 2 is a transaction
 * with its description, icon, dot-formatted date, signed amount and divider state. Other types
 * return without binding.
 */
package com.torrozo.app.activity.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.R;
import com.torrozo.app.entity.WalletTransactionViewBean;
import com.torrozo.app.utils.GlideUtil;
import com.torrozo.app.utils.NumberUtil;
import com.torrozo.app.utils.SteyDateUtil;

import java.util.List;

public class WalletTransactionAdapter extends BaseMultiItemQuickAdapter<WalletTransactionViewBean, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, WalletTransactionViewBean obj) {
        WalletTransactionViewBean walletTransactionViewBean = (WalletTransactionViewBean) obj;
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            baseViewHolder.h(R.id.tv, walletTransactionViewBean.getHeadText());
            return;
        }
        if (itemViewType != 2) {
            return;
        }
        baseViewHolder.h(R.id.tv_type, walletTransactionViewBean.getItem().getDescription());
        // The icon URL is loaded into iv_icon through GlideUtil, with "#ffffff" passed as the
        // extra argument.
        GlideUtil.displayImage(this.mContext, walletTransactionViewBean.getItem().getIconUrl(), (ImageView) baseViewHolder.c(R.id.iv_icon), "#ffffff");
        baseViewHolder.h(R.id.tv_date, SteyDateUtil.formatToPoint(walletTransactionViewBean.getItem().getTrnDate()));
        // The amount string is parsed only to pick the sign and color; the displayed text still
        // comes from formatMoney on the original string. A null or non-numeric amount makes
        // parseDouble throw.
        double parseDouble = Double.parseDouble(walletTransactionViewBean.getItem().getAmount());
        // Example: "12.5" gets a "+" prefix and color_6d, while "-3" or "0" gets no prefix and
        // color_333333, so zero is shown like a debit.
        String str = parseDouble > 0.0d ? "+" + NumberUtil.INSTANCE.formatMoney(walletTransactionViewBean.getItem().getAmount()) : NumberUtil.INSTANCE.formatMoney(walletTransactionViewBean.getItem().getAmount());
        baseViewHolder.h(R.id.tv_price, str);
        baseViewHolder.i(R.id.tv_price, ContextCompat.getColor(this.mContext, parseDouble > 0.0d ? R.color.color_6d : R.color.color_333333));
        // The divider's state comes from the bean's showLine flag, so the list data decides which
        // rows end with a line.
        baseViewHolder.f(R.id.view_line, walletTransactionViewBean.getShowLine());
    }

    public WalletTransactionAdapter(int i, List list) {
        super(i, list);
    }
}
