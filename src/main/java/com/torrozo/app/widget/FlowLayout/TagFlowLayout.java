/*
 * Lays out one view per adapter item and turns taps into a selection set. setAdapter, and every
 * setSelectedList on the adapter through onChanged, rebuild all children and seed the selection
 * from the adapter's pre-checked positions. A tap then runs doSelect, which restyles views through
 * the adapter's onSelected and unSelected hooks and reports a copy of the set to the
 * OnSelectListener, before the OnTagClickListener sees the same tap.
 */
package com.torrozo.app.widget.FlowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.torrozo.app.R;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. A tap toggles a tag's selection, up to max_select selected
 * tags (unlimited when not above 0), and reports the selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter<?> adapter;
    private int maxSelect;
    /**
     * Child index equals adapter position because changeAdapter adds views in position order;
     * doSelect relies on this when it finds the previously selected view with getChildAt.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // With no max_select attribute the default -1 leaves selection unlimited, since doSelect
        // only enforces limits above 0.
        maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Registering here is what lets the adapter's setSelectedList rebuild this layout through
        // onChanged.
        adapter.setOnDataChangedListener(this);
        selected.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * A new limit is only checked on later taps; tags already selected beyond it stay selected.
     */
    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        // Taps made since the last rebuild are dropped, and the selection becomes exactly the
        // adapter's pre-checked set.
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // Every child is recreated, so any state kept on the old views is lost.
        removeAllViews();
        TagAdapter a = adapter;
        Set<Integer> preChecked = a.getPreCheckedList();
        for (int i = 0; i < a.getCount(); i++) {
            View tagView = a.getView(this, i, a.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
            // Views that are not pre-checked are reset explicitly, so each one starts in a known
            // unselected state.
            if (preChecked.contains(i)) {
                setChildChecked(i, tagView);
            } else {
                tagView.setSelected(false);
                a.unSelected(i, tagView);
            }
        }
        // This is added after the loop because the pre-checked views were already styled through
        // setChildChecked.
        selected.addAll(preChecked);
    }

    private void doSelect(View view, int position) {
        if (selected.contains(position)) {
            setChildUnChecked(position, view);
            selected.remove(position);
        } else {
            // With a limit of 1, a new tap replaces the old choice. For example, with {2}
            // selected, tapping 5 unstyles child 2 and leaves {5}.
            if (maxSelect == 1 && selected.size() == 1) {
                Integer previous = selected.iterator().next();
                setChildUnChecked(previous, getChildAt(previous));
                selected.remove(previous);
            } else if (maxSelect > 0 && selected.size() >= maxSelect) {
                return;
            }
            setChildChecked(position, view);
            selected.add(position);
        }
        if (onSelectListener != null) {
            // The listener gets a copy, so it cannot change this layout's set.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setChildChecked(int position, View view) {
        view.setSelected(true);
        adapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        view.setSelected(false);
        adapter.unSelected(position, view);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
