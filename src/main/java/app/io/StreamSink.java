/*
 * Wraps an OutputStream for writing and holds an 8 KiB ByteChunk from ByteChunk.allocate. flush
 * and close act only on the stream, and flush rethrows an IOException unchecked so it needs no
 * throws clause.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.OutputStream;

import java.util.Objects;

public final class StreamSink
        implements Closeable, Flushable {

    public OutputStream output;
    public ByteChunk buffer;

    public StreamSink(OutputStream output) {
        Objects.requireNonNull(output, "output is null");
        this.output = output;
        this.buffer = ByteChunk.allocate(8 * 1024);
    }

    @Override
    public final void close()
            throws IOException {
        // Only the stream is closed; the ByteChunk field stays set.
        output.close();
    }

    @Override
    public final void flush() {
        try {
            output.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
