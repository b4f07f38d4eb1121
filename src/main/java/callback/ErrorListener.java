/*
 * Single callback, error(), with no parameters and no result.
 */
package callback;

public interface ErrorListener {
    void error();
}
