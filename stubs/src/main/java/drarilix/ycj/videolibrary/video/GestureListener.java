// Stand-in for the video library's gesture listener (library not served by the registry): the end of a touch gesture on a VideoPlayerView, for a player manager.
package drarilix.ycj.videolibrary.video;

import android.app.Activity;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class GestureListener implements VideoPlayerView.OnEndGestureListener {

    public final Activity activity;
    public final c_2 player;

    public GestureListener(Activity activity, c_2 player) {
        this.activity = activity;
        this.player = player;
    }

    /** The stand-in's view has no swipe gestures (seek, volume, brightness), so none is left to end. */
    @Override
    public void onEndGesture() {
    }
}
