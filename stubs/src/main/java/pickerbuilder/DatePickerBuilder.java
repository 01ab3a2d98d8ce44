// Stand-in for Android-PickerView's date picker builder (library not served by the registry):
// collects the options and builds the picker.
package pickerbuilder;

import android.content.Context;

import picker.DateSelectListener;
import pickeroptions.DatePickerOptions;
import pickerview.DatePickerView;

public class DatePickerBuilder {
    public final DatePickerOptions options;

    public DatePickerBuilder(Context context, DateSelectListener listener) {
        options = new DatePickerOptions();
        options.context = context;
        options.selectListener = listener;
    }

    public DatePickerView build() {
        return new DatePickerView(options);
    }
}
