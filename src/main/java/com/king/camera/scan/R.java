package com.king.camera.scan;

public final class R {

    /**
     * Color resource IDs. The private constructor keeps this holder from being instantiated.
     */
    public static final class color {

        private color() {
        }

        public static int camera_scan_navigation_bar_color = 2131099712;

        public static int camera_scan_status_bar_color = 2131099713;
    }

    /**
     * Drawable IDs. Static but not final, so any code can reassign them.
     */
    public static final class drawable {

        private drawable() {
        }

        public static int camera_scan_flashlight_off = 2131230949;

        public static int camera_scan_flashlight_on = 2131230950;

        public static int camera_scan_flashlight_selector = 2131230951;
    }

    /**
     * View IDs are not final, so they cannot serve as switch case labels.
     */
    public static final class id {

        private id() {
        }

        public static int ivFlashlight = 2131362453;

        public static int previewView = 2131362981;
    }

    /**
     * Layout resource ID, read statically. The class has no reachable constructor.
     */
    public static final class layout {

        private layout() {
        }

        public static int camera_scan = 2131558542;
    }

    /**
     * Raw resource IDs. camera_scan_beep is the beep sound that camera-scan's AAR ships in res/raw.
     */
    public static final class raw {

        private raw() {
        }

        public static int camera_scan_beep = 2131886081;
    }
}
