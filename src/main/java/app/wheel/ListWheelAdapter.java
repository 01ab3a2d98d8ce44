/*
 * Presents one list both as a wheel-picker adapter and as an ExoPlayer Subtitle. The wheel side
 * reports the list size, returns items by index and finds them by equality. The Subtitle side has
 * a single event at time 0, whose cues are the whole list from then on. kind never changes a
 * result, because every switch branch computes the same value.
 */
package app.wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

public final class ListWheelAdapter implements WheelAdapter, Subtitle {

    public final List items;
    public final int kind;

    public ListWheelAdapter(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * Stores an unmodifiable view of the given list, with kind 2.
     */
    public ListWheelAdapter(ArrayList items) {
        this.kind = 2;
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public int getNextEventTimeIndex(long index) {
        // A time of -5 gives 0, the event at time 0; any time from 0 on gives -1, because no event
        // follows.
        return switch (kind) {
            case 1 ->
                    (index < (long) 0) ? 0 : -1;
            default ->
                    (index < (long) 0) ? 0 : -1;
        };
    }

    @Override
    public long getEventTime(int index) {
        switch (kind) {
            case 1:
                // Any index other than 0 throws IllegalArgumentException.
                Assertions.checkArgument(index == 0);
                break;
            default:
                Assertions.checkArgument(index == 0);
                break;
        }

        return 0L;
    }

    @Override
    public List getCues(long index) {
        List cues;
        switch (kind) {
            case 1:
                // Before time 0 there are no cues.
                cues = index >= (long) 0 ? this.items : Collections.EMPTY_LIST;
                break;
            default:
                cues = index >= (long) 0 ? this.items : Collections.EMPTY_LIST;
        }

        return cues;
    }

    @Override
    public int getEventTimeCount() {
        int count;
        switch (kind) {
            case 1:
                count = 1;
                break;
            default:
                count = 1;
        }

        return count;
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index, such as 3 on a three-item list, gives an empty string rather than
        // throwing.
        return index >= 0 && index < this.items.size() ? this.items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        return this.items.indexOf(o);
    }
}
