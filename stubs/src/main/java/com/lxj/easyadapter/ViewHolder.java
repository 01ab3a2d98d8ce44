// Stand-in for EasyAdapter's ViewHolder (library not served by the registry): a row whose views are
// looked up by id once and kept; a(id) requires the view, b(id) answers null when the row lacks it.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T a(int viewId) {
        T view = b(viewId);
        if (view == null) throw new IllegalArgumentException("No view with id " + viewId + " in this row");
        return view;
    }
}
