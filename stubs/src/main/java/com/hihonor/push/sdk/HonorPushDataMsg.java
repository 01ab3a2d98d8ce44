// Stand-in for Honor Push's HonorPushDataMsg (library not served by the registry): one data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {

    private final long msgId;
    private final String data;

    public HonorPushDataMsg(long msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
