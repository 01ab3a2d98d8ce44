// Stand-in for the video library's VideoSwitchListener (library not served by the registry): a player listener bound to one VideoPlayerView.
package drarilix.ycj.videolibrary.widget;

public interface VideoSwitchListener {

    VideoPlayerView getView();
}
