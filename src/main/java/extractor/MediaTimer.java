package extractor;

/** A media clock. */
public interface MediaTimer {
}
