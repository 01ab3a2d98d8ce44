// Stand-in for a Mi Push SDK tiny-data item (obfuscated name if_; library not served by the registry): one small piece of data queued for upload.
package com.xiaomi.push;

public class if_ {

    private final String channel;
    private final String data;

    public if_(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    /** Upload size in bytes (UTF-8 of channel and data). */
    public int size() {
        return (channel + data).getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
    }

    /** Short description for logs. */
    public String d_4() {
        return channel + ":" + data;
    }
}
