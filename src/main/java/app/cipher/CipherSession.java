// Stand-in for Bouncy Castle DRBG internals (not reachable from the app's jobs): the state of a
// deterministic random bit generator. Seeding and derivation are not available and throw.
package app.cipher;

import app.crypto.CryptoParams;
import app.keys.KeyProvider;

public class CipherSession {
    public static final Object DEFAULTS = null;

    public long counter;
    public CryptoParams params;
    public KeyProvider keyProvider;
    public int seedBits;
    public byte[] key;
    public byte[] value;

    public byte[] collectSeed() {
        throw new UnsupportedOperationException("DRBG seeding not available");
    }

    public byte[] derive(byte[] seedMaterial, int seedLength) {
        throw new UnsupportedOperationException("DRBG derivation not available");
    }

    public void update(byte[] seedMaterial, byte[] key, byte[] value) {
    }
}
