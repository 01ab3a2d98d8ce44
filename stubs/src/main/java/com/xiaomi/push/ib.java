// Stand-in for the Mi Push SDK's action-type enum (obfuscated name ib; library not served by the registry).
package com.xiaomi.push;

public enum ib {
    Notification
}
