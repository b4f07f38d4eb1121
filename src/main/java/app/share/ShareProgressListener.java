/*
 * Single-method callback that receives an int position through onProgress.
 */
package app.share;

public interface ShareProgressListener {


    public void onProgress(int position);

}
