// Stand-in for XPopupExt's CommonPickerListener (library not served by the registry): the item confirmed in a CommonPickerPopup.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);
}
