/*
 * Binds a two-type list of fitness classes. Type 1 rows show a heading text. Type 2 rows show a
 * class's name, a secondary line and an image displayed centered through GlideUtil. Rows of any
 * other view type are left unbound, so their views keep whatever they held.
 */
package com.torrozo.app.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrozo.app.R;
import com.torrozo.app.entity.SteyFitClassViewBean;
import com.torrozo.app.utils.GlideUtil;

import java.util.List;

public class SteyFitClassAdapter extends BaseMultiItemQuickAdapter<SteyFitClassViewBean, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, SteyFitClassViewBean obj) {
        SteyFitClassViewBean steyFitClassViewBean = (SteyFitClassViewBean) obj;
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            baseViewHolder.h(R.id.tv_title, steyFitClassViewBean.getHeadText());
        } else if (itemViewType == 2) {
            // The image view is fetched from the holder so GlideUtil can load the bean's image
            // into it after the text fields are set.
            ImageView imageView = (ImageView) baseViewHolder.c(R.id.image);
            baseViewHolder.h(R.id.tv_name, steyFitClassViewBean.getName());
            baseViewHolder.h(R.id.tv_second, steyFitClassViewBean.getSecond());
            GlideUtil.displayCenterImage(this.mContext, steyFitClassViewBean.getImage(), imageView);
        }
    }

    public SteyFitClassAdapter(int i, List list) {
        super(i, list);
    }
}
