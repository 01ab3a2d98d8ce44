package com.king.camera.scan;

/**
 * View IDs are not final, so they cannot serve as switch case labels.
 */
public final class R$id {

    private R$id() {
    }

    public static int ivFlashlight = 2131362453;

    public static int previewView = 2131362981;
}
