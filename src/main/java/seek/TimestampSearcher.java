package seek;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Looks for the target time in the data ahead of the input's position (readTimestamp) and drops
 * its buffered data once a seek has finished (flushBuffer).
 */
public interface TimestampSearcher {
    TimestampSearchResult readTimestamp(ExtractorInput extractorInput, long targetTimestampUs) throws IOException, InterruptedException;

    void flushBuffer();
}
