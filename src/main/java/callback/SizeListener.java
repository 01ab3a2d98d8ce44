package callback;

/**
 * Receives a size result: ObjectHolder gets the measured MediaExtraInfo and passes on the
 * {width, height} pair of the media item.
 */
public interface SizeListener {
    void onSizeChanged(Object size);
}
