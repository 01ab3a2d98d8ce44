// Stand-in for the wheel the XPopupExt pickers scroll (library not served by the registry): a
// NumberPicker over a list of labels, whose value is the index of the label shown.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class PickerWheel extends NumberPicker {

    public PickerWheel(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows labels, keeping the current index where it still exists. */
    public void setItems(List<String> labels) {
        int keep = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.size() - 1));
        setDisplayedValues(labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(Math.min(keep, getMaxValue()));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }
}
