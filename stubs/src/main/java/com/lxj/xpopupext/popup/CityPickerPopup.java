// Stand-in for XPopupExt's CityPickerPopup (library not served by the registry): linked province,
// city and area wheels over the data given to setCityData; confirm reports the three names shown to
// the CityPickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopupext.listener.CityPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerPopup extends PickerPopup {
    private Map<String, Map<String, List<String>>> cityData = new LinkedHashMap<>();
    private CityPickerListener cityPickerListener;
    private PickerWheel province;
    private PickerWheel city;
    private PickerWheel area;

    public CityPickerPopup(Context context) {
        super(context);
    }

    /** Provinces in order, each with its cities in order, each with its areas. */
    public CityPickerPopup setCityData(Map<String, Map<String, List<String>>> cityData) {
        this.cityData = cityData == null ? new LinkedHashMap<String, Map<String, List<String>>>() : cityData;
        return this;
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        province = addWheel();
        city = addWheel();
        area = addWheel();
        province.setItems(new ArrayList<>(cityData.keySet()));
        fillCities();
        province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        city.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas();
            }
        });
    }

    private Map<String, List<String>> citiesShown() {
        String p = at(new ArrayList<>(cityData.keySet()), province.getCurrentItem());
        Map<String, List<String>> cities = p == null ? null : cityData.get(p);
        return cities == null ? Collections.<String, List<String>>emptyMap() : cities;
    }

    private List<String> areasShown() {
        Map<String, List<String>> cities = citiesShown();
        String c = at(new ArrayList<>(cities.keySet()), city.getCurrentItem());
        List<String> areas = c == null ? null : cities.get(c);
        return areas == null ? Collections.<String>emptyList() : areas;
    }

    private void fillCities() {
        city.setItems(new ArrayList<>(citiesShown().keySet()));
        fillAreas();
    }

    private void fillAreas() {
        area.setItems(areasShown());
    }

    private static String at(List<String> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onConfirm(View confirmButton) {
        if (cityPickerListener == null) return;
        String p = at(new ArrayList<>(cityData.keySet()), province.getCurrentItem());
        String c = at(new ArrayList<>(citiesShown().keySet()), city.getCurrentItem());
        String a = at(areasShown(), area.getCurrentItem());
        cityPickerListener.onCityConfirm(p, c, a, confirmButton);
    }
}
