package extractor;

/** Byte helpers for stream packets. */
public final class PacketUtil {
    private PacketUtil() {
    }

    /** The big-endian int of the four bytes at offset, without moving any position. */
    public static int peekInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }
}
