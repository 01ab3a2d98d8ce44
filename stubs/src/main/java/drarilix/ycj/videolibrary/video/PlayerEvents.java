// Stand-in for the video library's player events (library not served by the registry).
package drarilix.ycj.videolibrary.video;

public interface PlayerEvents {

    /** Told about the media source's work; none of its events are used. */
    interface Callback {
    }
}
