/*
 * Immutable holder for a single string set once at construction.
 */
package app.label;

public final class TextLabel {
    public final String text;

    public TextLabel(String text) {
        this.text = text;
    }
}
