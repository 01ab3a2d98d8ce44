package extractor;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Reads the system clock reference of an MPEG program stream pack header. */
public final class PopCallback {
    private PopCallback() {
    }

    /**
     * Peeks the 33-bit SCR base (90 kHz units) from the pack header bytes that follow the start
     * code, without moving the position. Returns C.TIME_UNSET when fewer than the 9 fixed header
     * bytes are left or the marker bits (ISO/IEC 13818-1 pack header) are wrong.
     */
    public static long readScrValue(ParsableByteArray data) {
        if (data.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        byte[] b = data.getData();
        int p = data.getPosition();
        if ((b[p] & 0xC4) != 0x44 || (b[p + 2] & 0x04) != 0x04 || (b[p + 4] & 0x04) != 0x04
                || (b[p + 5] & 0x01) != 0x01 || (b[p + 8] & 0x03) != 0x03) {
            return C.TIME_UNSET;
        }
        return ((long) (b[p] & 0x38) >>> 3) << 30
                | (long) (b[p] & 0x03) << 28
                | (long) (b[p + 1] & 0xFF) << 20
                | (long) ((b[p + 2] & 0xF8) >>> 3) << 15
                | (long) (b[p + 2] & 0x03) << 13
                | (long) (b[p + 3] & 0xFF) << 5
                | (long) ((b[p + 4] & 0xF8) >>> 3);
    }
}
