// Stand-in for a Mi Push SDK app message (obfuscated name io_2; library not served by the registry): the notification side of a push message.
package com.xiaomi.push;

import java.util.Map;

public class io_2 {

    private final String messageId;
    private final String topic;
    private final String title;
    private final String description;
    private final int notifyType;
    private final int notifyId;
    private final int passThrough;
    private final Map<String, String> extra;

    public io_2(String messageId, String topic, String title, String description, int notifyType,
            int notifyId, int passThrough, Map<String, String> extra) {
        this.messageId = messageId;
        this.topic = topic;
        this.title = title;
        this.description = description;
        this.notifyType = notifyType;
        this.notifyId = notifyId;
        this.passThrough = passThrough;
        this.extra = extra;
    }

    /** Message id. */
    public String a_5() {
        return messageId;
    }

    /** Topic. */
    public String b_4() {
        return topic;
    }

    /** Title. */
    public String c_4() {
        return title;
    }

    /** Description. */
    public String d_4() {
        return description;
    }

    /** Notify type. */
    public int a_8() {
        return notifyType;
    }

    /** Notify id. */
    public int c_5() {
        return notifyId;
    }

    /** Pass-through flag. */
    public int b_5() {
        return passThrough;
    }

    /** Extra key/value pairs. */
    public Map<String, String> a_9() {
        return extra;
    }
}
