// Stand-in for a Mi Push SDK notification container (obfuscated name ja_2; library not served by the registry): tiny-data items packed for one send.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class ja_2 {

    public final String packageName;
    public final String appId;
    public final List<if_> items = new ArrayList<>();

    public ja_2(String packageName, String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }
}
