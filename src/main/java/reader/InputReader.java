package reader;

import extractor.ExtractorInput;
import extractor.MediaTimer;

/** Timing of a media input: the delay before reading, its timer and the elapsed time at a position. */
public interface InputReader {
    long getDelay(ExtractorInput input);

    MediaTimer createTimer();

    long getElapsed(long position);
}
