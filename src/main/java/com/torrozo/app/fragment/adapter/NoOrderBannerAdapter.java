/*
 * Banner adapter whose items are drawable resource ids. Each page inflates item_no_order_img
 * without attaching it to the parent and caches its ImageView on the holder; on bind, that image
 * is set from the Integer item.
 */
package com.torrozo.app.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrozo.app.R;
import com.youth.banner.adapter.BannerAdapter;

import listener.BannerHolder;

import java.util.List;

public class NoOrderBannerAdapter extends BannerAdapter<Integer, BannerHolder> {

    public NoOrderBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_order_img, parent, false);
        BannerHolder holder = new BannerHolder(view);
        // Looked up once here so onBindView reuses the cached view instead of searching on every
        // bind.
        holder.iv_img = view.findViewById(R.id.iv_img);
        return holder;
    }

    @Override
    public void onBindView(BannerHolder holder, Integer data, int position, int size) {
        // data is unboxed to int, so a null entry in the list throws here.
        holder.iv_img.setImageResource(data);
    }
}
