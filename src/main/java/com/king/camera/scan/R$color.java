package com.king.camera.scan;

/**
 * Color resource IDs. The private constructor keeps this holder from being instantiated.
 */
public final class R$color {

    private R$color() {
    }

    public static int camera_scan_navigation_bar_color = 2131099712;

    public static int camera_scan_status_bar_color = 2131099713;
}
