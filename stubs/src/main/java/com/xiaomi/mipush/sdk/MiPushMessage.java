// Stand-in for the Mi Push SDK's MiPushMessage (library not served by the registry): one push message as the app's receiver gets it.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private String messageId;
    private int messageType;
    private String alias;
    private String topic;
    private String userAccount;
    private String category;
    private String content;
    private String description;
    private String title;
    private int notifyType;
    private int notifyId;
    private int passThrough;
    private boolean notified;
    private Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * This stub has no getters for content, title, description, alias, notify id or pass-through,
     * so these values reach only toString; the SDK's MiPushMessage offers getContent, getTitle and
     * the like.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<>() : new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", messageType=" + messageType + ", alias=" + alias
                + ", topic=" + topic + ", userAccount=" + userAccount + ", category=" + category
                + ", content=" + content + ", description=" + description + ", title=" + title
                + ", notifyType=" + notifyType + ", notifyId=" + notifyId + ", passThrough=" + passThrough
                + ", notified=" + notified + ", extra=" + extra + "}";
    }
}
