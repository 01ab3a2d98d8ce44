// Stand-in for a Mi Push SDK message payload (obfuscated name jm; library not served by the registry): the content text of one push message.
package com.xiaomi.push;

public class jm {

    private final String content;

    public jm(String content) {
        this.content = content;
    }

    /** The content. */
    public String c_4() {
        return content;
    }
}
