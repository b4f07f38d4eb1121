/*
 * Callback that receives the new int index.
 */
package web;

public interface IndexCallback {
    /**
     * index 改变。
     */
    void onIndexChanged(int index);
}
