// Stand-in for the video library's view listener (obfuscated name k_2; library not served by the registry): shows the player's state on its VideoPlayerView (loading with download speed, preview until playback starts, controller).
package drarilix.ycj.videolibrary.widget;

import com.google.android.exoplayer2.Player;

import playback.PlaybackListener;

public class k_2 implements Player.Listener, VideoSwitchListener, PlaybackListener {

    public final VideoPlayerView a_4;

    public k_2(VideoPlayerView view) {
        this.a_4 = view;
    }

    @Override
    public VideoPlayerView getView() {
        return a_4;
    }

    /** Shows the download speed next to the loading indicator. */
    public void l(String speed) {
        a_4.setLoadingText(speed);
    }

    /** Shows (true) or hides (false) the playback controls. */
    public void o(boolean show) {
        if (show) {
            a_4.getPlayerView().showController();
        } else {
            a_4.getPlayerView().hideController();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        a_4.showLoading(state == Player.STATE_BUFFERING);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            a_4.showPreview(false);
        }
    }
}
