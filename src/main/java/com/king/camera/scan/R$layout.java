package com.king.camera.scan;

/**
 * Layout resource ID, read statically. The class has no reachable constructor.
 */
public final class R$layout {

    private R$layout() {
    }

    public static int camera_scan = 2131558542;
}
