// Stand-in for the video library's WholeMediaSource (library not served by the registry): a media source holder that also keeps a PlayerEvents callback.
package drarilix.ycj.videolibrary.whole;

import android.content.Context;

import drarilix.ycj.videolibrary.video.DefaultMediaSource;
import drarilix.ycj.videolibrary.video.PlayerEvents;

public class WholeMediaSource extends DefaultMediaSource {

    public final PlayerEvents.Callback callback;

    public WholeMediaSource(Context context, PlayerEvents.Callback callback) {
        super(context);
        this.callback = callback;
    }
}
