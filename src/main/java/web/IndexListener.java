/*
 * Single-method callback that receives the current int index.
 */
package web;

public interface IndexListener {
    void onIndexChanged(int currentIndex);
}
