/*
 * One no-argument callback, onComplete, for a caller to notify an implementer.
 */
package app.ui;

public interface CompletionCallback {
    void onComplete();
}
