// Stand-in for the video library's player manager (obfuscated name c_2; library not served by the registry): owns an ExoPlayer SimpleExoPlayer, shows it on a VideoPlayerView and follows the activity's pause, resume and destroy.
package drarilix.ycj.videolibrary.video;

import android.app.Activity;
import android.content.Context;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import drarilix.ycj.videolibrary.widget.VideoPlayerView;
import drarilix.ycj.videolibrary.widget.k_2;

public class c_2 {

    /** The activity the player runs in. */
    public final Context a;
    /** Received kilobytes at the last speed sample. */
    public long c;
    /** Time (ms) of the last speed sample. */
    public long d;
    /** The view listeners (k_2), one per VideoPlayerView: a CopyOnWriteArraySet. */
    public final Object o;

    private final CopyOnWriteArraySet<Object> videoListeners = new CopyOnWriteArraySet<>();

    private final Set<Object> listeners = new CopyOnWriteArraySet<>();
    private final Set<Object> activityRefs = new CopyOnWriteArraySet<>();
    private final Set<Object> nullItems = new CopyOnWriteArraySet<>();
    private final DefaultMediaSource mediaSource;
    private final VideoPlayerView view;
    private SimpleExoPlayer player;
    private long startPosition;
    private boolean resumePlaying;

    public c_2(Activity activity, DefaultMediaSource mediaSource) {
        this(activity, mediaSource, null);
    }

    public c_2(Activity activity, DefaultMediaSource mediaSource, VideoPlayerView view) {
        this.a = activity;
        this.mediaSource = mediaSource;
        this.view = view;
        this.d = System.currentTimeMillis();
        this.o = videoListeners;
        if (view != null) {
            videoListeners.add(new k_2(view));
        }
    }

    public Set<Object> getListeners() {
        return listeners;
    }

    public Set<Object> getVideoListeners() {
        return videoListeners;
    }

    public Set<Object> getActivityRefs() {
        return activityRefs;
    }

    public Set<Object> getNullItems() {
        return nullItems;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
        if (player != null) {
            player.seekTo(startPosition);
        }
    }

    /** Creates the player, attaches it to the view and listeners and loads the media (not yet playing). */
    public void prepare() {
        if (player != null) {
            return;
        }
        player = new SimpleExoPlayer.Builder(a).build();
        for (Object listener : videoListeners) {
            if (listener instanceof Player.Listener) {
                player.addListener((Player.Listener) listener);
            }
        }
        for (Object listener : listeners) {
            if (listener instanceof Player.Listener) {
                player.addListener((Player.Listener) listener);
            }
        }
        if (view != null) {
            view.setPlayer(player);
        }
        if (mediaSource != null && mediaSource.b != null) {
            player.setMediaSource(mediaSource.b, startPosition);
            player.prepare();
        }
    }

    /** Starts playback. */
    public void i() {
        prepare();
        player.setPlayWhenReady(true);
    }

    /** Plays (true) or pauses (false). */
    public void h(boolean play) {
        if (player != null) {
            player.setPlayWhenReady(play);
        }
    }

    /** Activity paused: pauses, remembering whether it was playing. */
    public void c() {
        if (player != null) {
            resumePlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    /** Activity resumed: plays again if it was playing at pause. */
    public void d() {
        if (player != null && resumePlaying) {
            player.setPlayWhenReady(true);
        }
    }

    /** Activity destroyed: releases the player. */
    public void b() {
        if (player != null) {
            if (view != null) {
                view.setPlayer(null);
            }
            player.release();
            player = null;
        }
    }
}
