/*
 * Single-method callback that hands an implementer an int position.
 */
package app.ui;

public interface PositionCallback {
    void onPositionAction(int pos);
}
