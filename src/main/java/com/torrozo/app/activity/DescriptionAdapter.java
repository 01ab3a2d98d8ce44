/*
 * List adapter that shows a list of text lines, one per row, using the item_stey_fit_des layout
 * and its tv_des text view. A null list is treated as empty.
 */
package com.torrozo.app.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrozo.app.R;

import java.util.List;

public final class DescriptionAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> items;

    public DescriptionAdapter(Context context, List<String> list) {
        this.context = context;
        this.items = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        List<String> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int index) {
        List<String> list = this.items;
        if (list != null) {
            // List.get throws for an index outside 0..size-1; the list view only asks for indexes
            // below getCount.
            return list.get(index);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int index) {
        return (long) index;
    }

    @Override // android.widget.Adapter
    public final View getView(int index, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed view is not reused. Inflating with a
        // null parent means the root layout params from the XML are not applied.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_stey_fit_des, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_des);
        String str = (String) getItem(index);
        // A null entry leaves the text view showing its layout's default text.
        if (str != null) {
            textView.setText(str);
        }
        return inflate;
    }
}
