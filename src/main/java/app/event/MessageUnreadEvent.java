/*
 * Immutable event with two unread flags, compared field by field; equal events hash alike because
 * hashCode combines the same two fields.
 */
package app.event;

public final class MessageUnreadEvent {

    public final boolean serviceCenterUnread;

    public final boolean messageUnread;

    public MessageUnreadEvent(boolean serviceCenterUnread, boolean messageUnread) {
        this.serviceCenterUnread = serviceCenterUnread;
        this.messageUnread = messageUnread;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageUnreadEvent)) {
            return false;
        }
        MessageUnreadEvent other = (MessageUnreadEvent) o;
        if (serviceCenterUnread != other.serviceCenterUnread) {
            return false;
        }
        return messageUnread == other.messageUnread;
    }

    @Override
    public int hashCode() {
        // Result is 31 times the first hash plus the second; with Boolean hashes 1231 for true and
        // 1237 for false, (true, false) gives 38161 + 1237 = 39398.
        int result = Boolean.hashCode(serviceCenterUnread) * 31;
        return Boolean.hashCode(messageUnread) + result;
    }

    @Override
    public String toString() {
        return "MessageUnreadEvent(unReadServiceCenter=" + serviceCenterUnread + ", unReadMessage=" + messageUnread + ")";
    }
}
