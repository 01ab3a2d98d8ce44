// Stand-in for the video library's player builder (obfuscated name h_2; library not served by the registry): collects the view, media source and listeners, then a() hands them to the app's VideoPlayerManager, whose player builder it returns prepared.
package drarilix.ycj.videolibrary.video;

import com.torrozo.app.activity.ActivityRef;
import com.torrozo.app.activity.ActivityResponseCallback;

import java.util.LinkedHashSet;
import java.util.Set;

import base.ContextUtils;
import drarilix.ycj.videolibrary.whole.WholeMediaSource;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class h_2 {

    /** The view the player shows in. */
    public final VideoPlayerView b;
    /** Media source holder, set by b(). */
    public DefaultMediaSource c;
    /** Whether touch gestures on the view are on. */
    public boolean e = true;
    /** The screens handed to the player (its activity refs). */
    public final Set<ActivityRef> f_2 = new LinkedHashSet<>();
    /** The SteyFit class screen's holder, whose workout cover the preview shows. */
    public ActivityResponseCallback h;

    public h_2(VideoPlayerView view) {
        this.b = view;
    }

    /** Creates the media source holder in the view's activity. */
    public void b() {
        c = new WholeMediaSource(ContextUtils.findActivity(b.getContext()), null);
    }

    /** Builds and prepares the player through a VideoPlayerManager of the view. */
    public c_2 a() {
        VideoPlayerManager manager = new VideoPlayerManager(b);
        manager.setMediaSource(c);
        manager.setGestureEnabled(e);
        manager.getExtraListeners().addAll(f_2);
        manager.setFitActivityHolder(h);
        return manager.getPlayerBuilder();
    }
}
