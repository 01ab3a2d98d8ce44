// Stand-in for the video library's R (library not served by the registry): exo_play and exo_pause are ExoPlayer UI's own ids; the other values are pinned in res/values/public.xml.
package drarilix.ycj.videolibrary;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static int exo_controls_title = 2131363809;

        public static int exo_pause = com.google.android.exoplayer2.ui.R.id.exo_pause;

        public static int exo_play = com.google.android.exoplayer2.ui.R.id.exo_play;

        public static int exo_preview_play = 2131363808;
    }

    public static final class string {

        private string() {
        }

        public static int media_error = 2131953584;
    }
}
