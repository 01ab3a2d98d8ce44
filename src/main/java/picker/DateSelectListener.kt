package picker

import java.util.Date

// Receives the date chosen in a date picker.
interface DateSelectListener {
    fun onDateSelected(date: Date)
}
