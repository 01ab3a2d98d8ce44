// Stand-in for Android-PickerView's picker options (library not served by the registry): the
// settings a date picker is built from.
package pickeroptions;

import android.content.Context;

import java.util.Calendar;

import picker.CustomLayoutListener;
import picker.DateSelectListener;

public class DatePickerOptions {
    public Context context;
    public DateSelectListener selectListener;
    // Which wheels show: year, month, day, hours, minutes, seconds.
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;
    // Draw the unit labels only once, beside the wheels, instead of after every value.
    public boolean centerLabel;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    // Wires the buttons of the custom layout once it is inflated.
    public CustomLayoutListener customListener;
}
