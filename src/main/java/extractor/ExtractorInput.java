package extractor;

/** The media input a reader takes its data from. */
public interface ExtractorInput {
}
