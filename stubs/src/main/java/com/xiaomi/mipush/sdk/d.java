// Stand-in for the Mi Push SDK's assemble-push kinds (obfuscated name d; library not served by the registry).
package com.xiaomi.mipush.sdk;

public enum d {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
