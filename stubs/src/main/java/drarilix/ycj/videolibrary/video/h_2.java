// Stand-in for the video library's player builder (obfuscated name h_2; library not served by the registry): collects the view, media source and listeners, then a() builds and prepares the player manager.
package drarilix.ycj.videolibrary.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedHashSet;
import java.util.Set;

import drarilix.ycj.videolibrary.whole.WholeMediaSource;
import drarilix.ycj.videolibrary.widget.VideoPlayerView;

public class h_2 {

    /** The view the player shows in. */
    public final VideoPlayerView b;
    /** Media source holder, set by b(). */
    public DefaultMediaSource c;
    /** Whether touch gestures on the view are on. */
    public boolean e = true;
    /** Extra listeners handed to the player (those that are ExoPlayer Player.Listener get its events). */
    public final Set<Object> f_2 = new LinkedHashSet<>();
    /** One more listener, handled like those in f_2. */
    public Object h;

    public h_2(VideoPlayerView view) {
        this.b = view;
    }

    /** Creates the media source holder in the view's activity. */
    public void b() {
        c = new WholeMediaSource(findActivity(b.getContext()), null);
    }

    /** Builds the player manager, hands it the listeners and prepares it. */
    public c_2 a() {
        if (c == null) {
            b();
        }
        c_2 player = new c_2(findActivity(b.getContext()), c, b);
        player.getListeners().addAll(f_2);
        if (h != null) {
            player.getListeners().add(h);
        }
        b.setPlayerGestureOnTouch(e);
        player.prepare();
        return player;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("VideoPlayerView is not in an activity");
    }
}
