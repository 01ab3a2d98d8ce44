// Stand-in for BaseRecyclerViewAdapterHelper v2's BaseMultiItemQuickAdapter (BRVAH v2 is not served by the
// registry): each item's MultiItemEntity.getItemType() picks the layout registered for it with addItemType;
// types without a registered layout use the layout given to the constructor.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = mData.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, mLayoutResId);
    }
}
