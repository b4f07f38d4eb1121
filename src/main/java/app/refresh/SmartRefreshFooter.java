/*
 * A header contract plus setLoadFinished, which takes a no-more-data flag.
 */
package app.refresh;

public interface SmartRefreshFooter extends SmartRefreshHeader {

    boolean setLoadFinished(boolean noMoreData);

}
