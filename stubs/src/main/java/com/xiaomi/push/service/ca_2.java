// Stand-in for a Mi Push SDK tiny-data packer (obfuscated name ca_2; library not served by the registry): splits queued items into containers of at most maxBytes each.
package com.xiaomi.push.service;

import com.xiaomi.push.if_;
import com.xiaomi.push.ja_2;

import java.util.ArrayList;
import java.util.List;

public final class ca_2 {

    private ca_2() {
    }

    public static List<ja_2> a(List<if_> items, String packageName, String appId, int maxBytes) {
        List<ja_2> containers = new ArrayList<>();
        ja_2 current = null;
        int used = 0;
        for (if_ item : items) {
            int size = item.size();
            // An item larger than the limit on its own still goes out, alone in its container.
            if (current == null || (used + size > maxBytes && !current.items.isEmpty())) {
                current = new ja_2(packageName, appId);
                containers.add(current);
                used = 0;
            }
            current.items.add(item);
            used += size;
        }
        return containers;
    }
}
