/*
 * Mutable holder for one text value; the field is null until assigned.
 */
package app.data;

public final class DataHolder {
  public String text;
}
