/*
 * Mutable pair of an arbitrary value and its int index.
 */
package app.holder;

public final class HeaderItemWrapper {
    public Object value;
    public int index;
}
