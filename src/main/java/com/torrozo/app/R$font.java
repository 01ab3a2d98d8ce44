package com.torrozo.app;

/**
 * Font resource IDs, type byte 0x09; moderat_bold is 0x7f090000.
 */
public final class R$font {
  public static int moderat_bold = 2131296256;

  public static int moderat_regular = 2131296257;

  private R$font() {}
}
