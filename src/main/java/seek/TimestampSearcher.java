package seek;

import java.io.IOException;

/** Looks ahead in a media input for the packet timestamp nearest a target, and resets after a seek. */
public interface TimestampSearcher {
    SearchResult readTimestamp(ExtractorInput extractorInput, long targetTimestampUs)
            throws IOException, InterruptedException;

    void flushBuffer();
}
