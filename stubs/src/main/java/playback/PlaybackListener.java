// Stand-in for the video library's playback listener type, under the name the app imports (library not served by the registry): what the player manager's view listeners (k_2) are.
package playback;

public interface PlaybackListener {
}
