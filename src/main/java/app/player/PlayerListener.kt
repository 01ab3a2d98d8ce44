package app.player

import android.view.Surface
import com.google.android.exoplayer2.Format

// Told of the surface a player first rendered to and of the format its input changed to (DispatchTask kinds 0 and 1).
interface PlayerListener {
    fun handleSurface(surface: Surface)

    fun handleFormat(format: Format)
}
