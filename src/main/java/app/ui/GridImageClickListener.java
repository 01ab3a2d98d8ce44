/*
 * Click handler for a GridImageAdapter row. Mode 0 deletes the clicked item from adapter.items and
 * notifies the RecyclerView; any other mode passes the row's position to adapter.previewListener.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrozo.app.activity.adapter.GridImageAdapter;

public final class GridImageClickListener implements View.OnClickListener {

    public final GridImageAdapter adapter;
    public final GridImageAdapter.ViewHolder holder;
    public final int mode;

    public GridImageClickListener(GridImageAdapter adapter, GridImageAdapter.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                // Unbound rows (NO_POSITION) and indexes past the end of the list are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION && adapter.items.size() > adapterPosition) {
                    adapter.items.remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                    // Rows from the removed index onward are marked changed, so they rebind at
                    // their new positions.
                    adapter.notifyItemRangeChanged(adapterPosition, adapter.items.size());
                }
                break;
            default:
                // The position is not checked against NO_POSITION, so the listener may receive -1.
                int position = holder.getAbsoluteAdapterPosition();
                adapter.previewListener.onPositionAction(position);
                break;
        }
    }

}
