// Stand-in for a Mi Push SDK preference key enum (obfuscated name aq; library not served by the registry): the app stores values under each constant's name().
package com.xiaomi.mipush.sdk;

public enum aq {
}
