package extractor;

import output.ExtractorOutput;
import parser.HeaderReader;
import timing.GalleryUploadCallback;

/** Reads the sections of one stream of a transport stream. */
public interface SectionReader {
    void onTrackUpdate(GalleryUploadCallback timestampAdjuster, ExtractorOutput extractorOutput,
            DateClickListener idGenerator);

    void parsePackets(HeaderReader tsPacketBuffer);
}
