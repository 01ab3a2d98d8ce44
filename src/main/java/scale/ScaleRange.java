package scale;

/** The largest scale and the offset of a scalable view. */
public interface ScaleRange {
    float getMaxScale();

    float getOffset();
}
