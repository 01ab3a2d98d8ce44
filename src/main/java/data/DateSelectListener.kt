package data

import java.util.Date

// Receives the date picked in the basic info screen's birthday picker.
interface DateSelectListener {
    fun onDatePicked(date: Date)
}
