package com.torrozo.app;

/**
 * Integer resource IDs, type byte 0x0b; timeout_default is 0x7f0b004d.
 */
public final class R$integer {
  public static int background_color_default = 2131427332;

  public static int bar_height_default = 2131427333;

  public static int timeout_default = 2131427405;

  private R$integer() {}
}
