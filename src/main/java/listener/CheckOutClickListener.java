package listener;

/** Told when the thing it waits for is ready. */
public interface CheckOutClickListener {
    void notifyReady();
}
