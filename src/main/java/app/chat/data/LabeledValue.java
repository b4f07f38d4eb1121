/*
 * Immutable Item pairing a text label with an integer code.
 */
package app.chat.data;

public final class LabeledValue implements Item {
  public final String label;
  public final int code;

  public LabeledValue(String label, int code) {
    this.label = label;
    this.code = code;
  }
}
