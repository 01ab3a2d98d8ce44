// Stand-in for XPopupExt's CityPickerListener (library not served by the registry): the province, city and area confirmed in a CityPickerPopup.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View view);
}
