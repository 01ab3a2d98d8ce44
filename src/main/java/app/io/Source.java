package app.io;

import java.io.Closeable;

/**
 * The producer of bytes.
 */
public interface Source
        extends Closeable {

    /**
     * Returns the next chunk of bytes or {@code null} if no more bytes available.
     *
     * @return the next chunk of bytes or {@code null} if no more bytes available
     */
    ByteChunk next();
}
