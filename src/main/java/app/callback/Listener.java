/*
 * Two no-argument callbacks, onReady and property, that an implementer receives.
 */
package app.callback;

public interface Listener {

    void onReady();

    void property();

}
