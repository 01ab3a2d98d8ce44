// Stand-in for Bouncy Castle DRBG internals (not reachable from the app's jobs): the DRBG
// provider role that CoreHelper plays through createCipherSession.
package app.crypto;

public interface CryptoProvider {
}
