/*
 * Sets the goods adapter's load-more state from the activity's pageIndex, which the goods callback
 * fills from the response's nextPage. Both index values behave alike: a pageIndex of 0 calls
 * loadMoreEnd, and any other value calls loadMoreComplete.
 */
package app.prilatia.ui;

import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity;

public final class PrilaTiaLoadMoreRunnable implements Runnable {

    public final PrilaTiaActivity activity;
    public final int index;

    public PrilaTiaLoadMoreRunnable(PrilaTiaActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                if (activity.pageIndex == 0) {
                    activity.goodsAdapter.loadMoreEnd();
                } else {
                    activity.goodsAdapter.loadMoreComplete();
                }
                break;
            default:
                if (activity.pageIndex == 0) {
                    activity.goodsAdapter.loadMoreEnd();
                } else {
                    activity.goodsAdapter.loadMoreComplete();
                }
                break;
        }
    }

}
