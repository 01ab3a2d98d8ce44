/*
 * Final class with no members, so instances differ only by identity.
 */
package app.event;

public final class EmptyMarker {

}
