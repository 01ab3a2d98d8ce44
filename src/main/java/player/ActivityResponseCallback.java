// Stand-in for the player's private video-surface methods (SimpleExoPlayer internals, not
// reachable from the app's jobs): what SurfaceBinder needs to move the video output.
package player;

import android.view.Surface;

public interface ActivityResponseCallback {
    void removeSurfaceCallbacks();

    void releaseVideoSurface();

    void setVideoSurface(Surface surface, boolean ownsSurface);

    void notifySurfaceSizeChanged(int width, int height);
}
