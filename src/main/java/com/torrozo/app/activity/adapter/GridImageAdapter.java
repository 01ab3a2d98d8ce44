/*
 * A RecyclerView adapter for a grid of picked images plus an add tile. Each picked LocalMedia is
 * shown with a delete button, and while fewer than maxCount items exist, an extra add tile is
 * appended at the end. getItemCount and getItemViewType together place that add tile at position
 * items.size(), and onBindViewHolder binds it differently. Clicks on delete buttons and tiles are
 * handed to GridImageClickListener.
 */
package com.torrozo.app.activity.adapter;

import logging.AppLogger;
import app.ui.CompletionCallback;
import app.ui.GridImageClickListener;
import app.ui.PositionCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.torrozo.app.R;
import com.torrozo.app.base.BaseVBActivity;

import java.util.ArrayList;

public class GridImageAdapter extends RecyclerView.Adapter {
    public ArrayList<LocalMedia> items = new ArrayList<>();
    public final CompletionCallback listener;
    public final LayoutInflater inflater;
    /**
     * Limit on picked images; once items reaches it, the add tile is no longer counted.
     */
    public int maxCount = 9;
    /**
     * When this is null, onBindViewHolder sets no item-click handler on image tiles.
     */
    public PositionCallback previewListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.fiv);
            this.deleteButton = (ImageView) view.findViewById(R.id.iv_del);
            TextView textView = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    public GridImageAdapter(BaseVBActivity baseVBActivity, CompletionCallback completionCallback) {
        this.inflater = LayoutInflater.from(baseVBActivity);
        this.listener = completionCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Example with maxCount 9: 3 items give 4 positions (3 images plus the add tile), while 9
        // items give 9 positions with no add tile.
        return this.items.size() < this.maxCount ? this.items.size() + 1 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Position items.size() is the add tile (type 1) and earlier positions are images (type
        // 2). When items is full, no position reaches items.size(), so every tile is an image.
        return i == this.items.size() ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        if (getItemViewType(i) != 1) {
            viewHolder2.deleteButton.setVisibility(View.VISIBLE);
            // The third argument 0 is used for the delete button and 1 for the whole-tile click
            // below.
            viewHolder2.deleteButton.setOnClickListener(new GridImageClickListener(this, viewHolder2, 0));
            String str = this.items.get(i).getRealPath();
            AppLogger.logger.debug("onBindViewHolder: " + str, new Object[0]);
            // Glide loads the file's real path center-cropped, with a plain color placeholder and
            // full disk caching.
            Glide.with(viewHolder2.itemView.getContext()).load(str).centerCrop().placeholder(R.color.bg_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder2.image);
            if (this.previewListener != null) {
                viewHolder2.itemView.setOnClickListener(new GridImageClickListener(this, viewHolder2, 1));
                return;
            }
            return;
        }
        viewHolder2.image.setImageResource(R.mipmap.icon_add_image);
        viewHolder2.image.setOnClickListener(new com.google.android.material.datepicker.d(this, 6));
        // INVISIBLE (4) hides the delete button but keeps its layout space on the add tile.
        viewHolder2.deleteButton.setVisibility(4);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout, so a holder can be rebound as either kind. That
        // is why each bind branch sets the delete button's visibility itself.
        return new ViewHolder(this.inflater.inflate(R.layout.gv_filter_image, viewGroup, false));
    }
}
