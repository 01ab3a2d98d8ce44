package app.helpers

import com.torrozo.app.activity.EventDetailActivity
import com.torrozo.app.utils.PermissionListener

// One callback class for several screens, chosen by mode. Mode 5: the event detail screen's
// permission request (the calendar permissions); once granted the event goes into the calendar.
class ImageSelectionCallback(private val target: Any, private val mode: Int) : PermissionListener {
    override fun requestResult(isFlog: Boolean) {
        when (mode) {
            5 -> if (isFlog) (target as EventDetailActivity).addToCalendar()
        }
    }
}
