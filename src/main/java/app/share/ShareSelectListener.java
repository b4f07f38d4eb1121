/*
 * Single-method callback that receives the selected int position.
 */
package app.share;

public interface ShareSelectListener {

    public void onSelected(int position);
}
