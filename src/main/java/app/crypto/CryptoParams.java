// Stand-in for Bouncy Castle DRBG internals (not reachable from the app's jobs): the digest or
// MAC a CipherSession is built on.
package app.crypto;

public interface CryptoParams {
}
