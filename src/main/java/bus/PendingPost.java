package bus;

/**
 * One entry of the FIFO that ObjectHolder.addLast/pollFirst keep; next links to the entry queued
 * after it.
 */
public final class PendingPost {
    public PendingPost next;
}
