package app.io;

/**
 * The {@link Source} which returns the same {@link ByteChunk} once.
 */
public final class SingleChunkSource
        implements Source {

    /*
     * Source for a single chunk.
     */

    public ByteChunk chunk;
    public boolean finished;

    @Override
    public final void close() {
        chunk = null;
        finished = true;
    }

    @Override
    public final ByteChunk next() {
        if (finished) {
            return null;
        }
        finished = true;
        return chunk;
    }
}
