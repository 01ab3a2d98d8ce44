// Stand-in for the video library's pending-item listener (library not served by the registry): the player listener a viewless player manager adds; it keeps its manager and acts on no event.
package drarilix.ycj.videolibrary.video;

import com.google.android.exoplayer2.Player;

public class PendingItemListener implements Player.Listener {

    public final VideoPlayerManager manager;

    public PendingItemListener(VideoPlayerManager manager) {
        this.manager = manager;
    }
}
