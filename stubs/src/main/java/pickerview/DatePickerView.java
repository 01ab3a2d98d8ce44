// Stand-in for Android-PickerView's date picker view (library not served by the registry): a
// dialog with one number wheel per shown field inside the custom layout; submit hands the chosen
// date to the select listener.
package pickerview;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import pickeroptions.DatePickerOptions;

public class DatePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final DatePickerOptions options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public DatePickerView(DatePickerOptions options) {
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp();
        View content = android.view.LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        int containerId = options.context.getResources().getIdentifier("timepicker", "id", options.context.getPackageName());
        View found = containerId != 0 ? content.findViewById(containerId) : null;
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final String label = labels[i] == null ? "" : labels[i];
            final boolean month = FIELDS[i] == Calendar.MONTH;
            if (!options.centerLabel) {
                wheel.setFormatter(value -> (month ? value + 1 : value) + label);
            } else if (month) {
                wheel.setFormatter(value -> String.valueOf(value + 1));
            }
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // The day is kept within the new month, so 31 January moved to February gives 28 or 29.
                int day = selected.get(Calendar.DAY_OF_MONTH);
                selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(field, newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                updateRanges();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        updateRanges();
        if (found instanceof ViewGroup) {
            ((ViewGroup) found).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            LinearLayout column = new LinearLayout(options.context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(content);
            column.addView(row);
            content = column;
        }
        if (options.customListener != null) {
            options.customListener.bindClickListeners(content);
        }
        // This stub always shows a Dialog, while Android-PickerView, when isDialog is false, adds
        // the picker to the activity's decor view as a bottom overlay instead of opening a dialog
        // window.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // Keeps the selection inside the start and end dates.
    private void clamp() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    // Sets each wheel's bounds from the fields above it and the start and end dates.
    private void updateRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                // When no start or end date is set, this stub's year wheel spans 100 years either
                // side of the selection, while Android-PickerView defaults to 1900 through 2100.
                min = options.startDate != null ? options.startDate.get(field) : selected.get(field) - 100;
                max = options.endDate != null ? options.endDate.get(field) : selected.get(field) + 100;
            } else {
                if (atStart && options.startDate != null) min = Math.max(min, options.startDate.get(field));
                if (atEnd && options.endDate != null) max = Math.min(max, options.endDate.get(field));
            }
            int value = selected.get(field);
            atStart = atStart && options.startDate != null && value == options.startDate.get(field);
            atEnd = atEnd && options.endDate != null && value == options.endDate.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(Math.min(min, value));
                wheel.setMaxValue(Math.max(max, value));
                wheel.setValue(value);
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // Hands the date on the wheels to the select listener.
    public void submit() {
        if (options.selectListener != null) {
            options.selectListener.onDateSelected(selected.getTime());
        }
    }
}
