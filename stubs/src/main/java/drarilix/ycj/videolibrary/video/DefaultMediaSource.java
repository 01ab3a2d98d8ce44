// Stand-in for the video library's media source holder (library not served by the registry): the context and the ExoPlayer MediaSource that a player built from it plays.
package drarilix.ycj.videolibrary.video;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public class DefaultMediaSource {

    /** Context the source is built in. */
    public Context a;
    /** The media to play, or null. */
    public MediaSource b;

    public DefaultMediaSource() {
    }

    public DefaultMediaSource(Context context) {
        this.a = context;
    }

    public Context getContext() {
        return a;
    }

    public void setContext(Context context) {
        this.a = context;
    }
}
