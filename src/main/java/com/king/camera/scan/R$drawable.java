package com.king.camera.scan;

/**
 * Drawable IDs. Static but not final, so any code can reassign them.
 */
public final class R$drawable {

    private R$drawable() {
    }

    public static int camera_scan_flashlight_off = 2131230949;

    public static int camera_scan_flashlight_on = 2131230950;

    public static int camera_scan_flashlight_selector = 2131230951;
}
