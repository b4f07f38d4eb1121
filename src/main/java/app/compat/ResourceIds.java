/*
 * Holds one int resource id, assigned in a static initializer.
 */
package app.compat;

public abstract class ResourceIds {
  public static final int abc_vector_test;

  static {
    abc_vector_test = 2131230805;
  }
}
