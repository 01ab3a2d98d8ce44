package com.torrozo.app.widget.FlowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout from a list, and the positions selected at the start.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Styles the view of a tag that became selected. */
    public void onSelected(int position, View view) {
    }

    /** Styles the view of a tag that is no longer selected. */
    public void unSelected(int position, View view) {
    }

    /** Selects these positions and redraws the layout showing this adapter. */
    public void setSelectedList(Set<Integer> set) {
        preCheckedList.clear();
        if (set != null) {
            preCheckedList.addAll(set);
        }
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
