package extractor;

/** A media timer that holds the one time it was given. */
public final class FixedMediaTimer implements MediaTimer {
    public final long timeUs;

    public FixedMediaTimer(long timeUs) {
        this.timeUs = timeUs;
    }
}
