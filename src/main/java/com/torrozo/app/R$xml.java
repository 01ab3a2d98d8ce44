package com.torrozo.app;

/**
 * These are XML resource ids. As with the style ids, refer to the fields, never to literal values.
 */
public final class R$xml {
    public static int activity_booking_confirmation_scene = 2132148224;
    public static int file_paths_public = 2132148226;
    public static int iot_ac_scene = 2132148227;
    public static int iot_curtain_scene = 2132148228;
    public static int layout_iot_curtains_scene = 2132148229;
    public static int layout_iot_lights_scene = 2132148230;
    public static int network_security_config = 2132148231;

    private R$xml() {
    }
}
