// Stand-in for Bouncy Castle DRBG internals (not reachable from the app's jobs): the entropy
// source a CipherSession draws its seed from.
package app.keys;

public interface KeyProvider {
}
