package app.io;

import java.io.IOException;
import java.io.InputStream;

import java.util.Objects;

/**
 * The {@link Source} which reads bytes from the {@link InputStream}.
 */
public final class InputStreamSource
        implements Source {

    /*
     * Source for an input stream.
     */

    public final InputStream input;
    public final byte[] buffer;

    /**
     * Creates a new source for the specified input stream.
     *
     * @param input the input stream
     */
    public InputStreamSource(InputStream input) {
        Objects.requireNonNull(input, "input is null");

        this.input = input;
        this.buffer = new byte[8 * 1024];
    }

    @Override
    public final void close()
            throws IOException {
        input.close();
    }

    @Override
    public final ByteChunk next() {
        try {
            int result = input.read(buffer);
            if (result == -1) {
                return null;
            }
            return ByteChunk.wrap(buffer, result);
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
