package app.callback;

/**
 * Receives a size result: CoreHelper gets the measured MediaExtraInfo and passes on the
 * {width, height} pair of the media item.
 */
public interface SizeListener {
    void onSizeResolved(Object size);
}
