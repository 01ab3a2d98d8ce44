package app.bytes;

/** Byte array helpers of the cipher code. */
public final class CipherUtil {
    private CipherUtil() {
    }

    /** a followed by b in a new array; a null array counts as empty. */
    public static byte[] concat(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        if (b == null) {
            b = new byte[0];
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
