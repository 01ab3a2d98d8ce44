// Stand-in for XPopupExt's CommonPickerPopup (library not served by the registry): one wheel over a
// list of strings; confirm reports the index and string shown to the CommonPickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends PickerPopup {
    /** The wheel (created in onCreate). */
    public PickerWheel g;
    private List<String> list = new ArrayList<>();
    private int currentItem;
    private CommonPickerListener commonPickerListener;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        if (g != null) g.setItems(this.list);
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (g != null) g.setCurrentItem(currentItem);
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.commonPickerListener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        g = addWheel();
        g.setItems(list);
        g.setCurrentItem(Math.min(currentItem, g.getMaxValue()));
    }

    @Override
    protected void onConfirm(View confirmButton) {
        int index = g.getCurrentItem();
        if (commonPickerListener != null && index < list.size()) {
            commonPickerListener.onItemSelected(index, list.get(index));
        }
    }
}
