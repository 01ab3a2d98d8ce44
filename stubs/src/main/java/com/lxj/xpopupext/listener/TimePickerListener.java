// Stand-in for XPopupExt's TimePickerListener (library not served by the registry): the date confirmed in a TimePickerPopup.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeConfirm(Date date, View view);
}
