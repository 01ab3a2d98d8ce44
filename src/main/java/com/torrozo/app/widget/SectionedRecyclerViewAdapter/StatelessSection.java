package com.torrozo.app.widget.SectionedRecyclerViewAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a SectionedRecyclerViewAdapter: an optional header row followed by its items,
 * each bound by the subclass.
 */
public abstract class StatelessSection {

    final SectionParameters parameters;

    public StatelessSection(SectionParameters parameters) {
        this.parameters = parameters;
    }

    boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    /** Rows the section takes: its header, if any, and its items. */
    int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("This section has no header view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
