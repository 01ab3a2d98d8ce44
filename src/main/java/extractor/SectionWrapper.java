package extractor;

/** Section payload reader registered for a PID: wraps the reader that receives its sections. */
public class SectionWrapper {
    public final DismissRunnable reader;

    public SectionWrapper(DismissRunnable reader) {
        this.reader = reader;
    }
}
