// Stand-in for a Mi Push SDK incoming message (obfuscated name je; library not served by the registry): id, addressing (alias, topic or user account), category and payload.
package com.xiaomi.push;

public class je {

    private final String messageId;
    private final String alias;
    private final String topic;
    private final String userAccount;
    private final String category;
    private final jm payload;

    public je(String messageId, String alias, String topic, String userAccount, String category, jm payload) {
        this.messageId = messageId;
        this.alias = alias;
        this.topic = topic;
        this.userAccount = userAccount;
        this.category = category;
        this.payload = payload;
    }

    /** Message id. */
    public String a_5() {
        return messageId;
    }

    /** Alias the message was sent to. */
    public String d_4() {
        return alias;
    }

    /** Topic the message was sent to. */
    public String c_4() {
        return topic;
    }

    /** User account the message was sent to. */
    public String f_3() {
        return userAccount;
    }

    /** Category. */
    public String e_3() {
        return category;
    }

    /** Payload, or null. */
    public jm a_6() {
        return payload;
    }
}
