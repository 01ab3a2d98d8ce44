// Stand-in for Bouncy Castle DRBG internals (not reachable from the app's jobs): the engine view
// of a CryptoParams.
package app.engine;

public interface CipherEngine {
}
