package callback;

/** Told the size something turned out to have. */
public interface SizeListener {
    void onSizeChanged(Object object);
}
