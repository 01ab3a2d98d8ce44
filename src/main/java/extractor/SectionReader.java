package extractor;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reader of the payload of one transport stream section: onTrackUpdate sets it up for the
 * output, parsePackets consumes one complete section.
 */
public interface SectionReader {
    void onTrackUpdate(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void parsePackets(ParsableByteArray sectionData);
}
