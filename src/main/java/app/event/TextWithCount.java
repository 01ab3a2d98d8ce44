/*
 * Mutable pair of a text string and an int count defaulting to zero.
 */
package app.event;

public final class TextWithCount {

    public String text;
    public int count;

}
