/*
 * Flattens an ordered list of sections into one RecyclerView position range. getItemCount,
 * getItemViewType and onBindViewHolder each walk the sections, summing getSectionItemsTotal to
 * find which section a position falls in. The view type encodes that section's index, so
 * onCreateViewHolder can recover it and inflate the right layout.
 */
package com.torrozo.app.widget.SectionedRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter made of sections, each a header row followed by item rows. Rows of the
 * section at index s get view type s * 2 + 0 (header) or s * 2 + 1 (item);
 * getSectionItemViewType gives 0 for a header and 1 for an item.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    private static final int TYPES_PER_SECTION = 2;

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            StatelessSection section = sections.get(i);
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                // Example: section 0 has a header and 2 items (3 rows), and section 1 has no
                // header and 4 items. Position 3 falls in section 1 at start 3 and is an item,
                // giving type 1 * 2 + 1 = 3; position 0 gives type 0.
                boolean header = section.hasHeader() && position == start;
                return i * TYPES_PER_SECTION + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start += total;
        }
        // Reached for a position at or past getItemCount.
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM for the row at position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % TYPES_PER_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Dividing by 2 undoes the encoding: type 3 is section 1, and 3 % 2 = 1 selects its item
        // layout.
        StatelessSection section = sections.get(viewType / TYPES_PER_SECTION);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % TYPES_PER_SECTION == VIEW_TYPE_HEADER) {
            // A header type is only produced when hasHeader is true, so the boxed id is non-null
            // here.
            View view = inflater.inflate(section.parameters.headerResourceId, parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.parameters.itemResourceId, parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    // Item indexes passed to the section start at 0 after the header. In the
                    // example above, position 2 is offset 2 in section 0, which becomes item 1.
                    offset--;
                }
                section.onBindItemViewHolder(holder, offset);
                return;
            }
            start += total;
        }
    }
}
