/*
 * Runnable that runs later against the goods detail activity; the mode fixed at construction picks
 * one of three actions. Mode 0 clears the tab-click flag. Mode 1 slides the award drag view back
 * to translationX 0 over 300 ms with deceleration. Any other mode hides that view and clears the
 * loaded flag.
 */
package app.goods.detail;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;


import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;

public final class DelayedViewUpdater implements Runnable {
    public final GoodsDetailActivity activity;
    public final int mode;

    public DelayedViewUpdater(GoodsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        GoodsDetailActivity goodsDetailActivity = this.activity;
        switch (i) {
            case 0:
                goodsDetailActivity.isTabClick = false;
                return;
            case 1:
                int tag = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                ObjectAnimator translation = ObjectAnimator.ofFloat(goodsDetailActivity.getBinding().awardDragView, "translationX", 0.0f);
                translation.setInterpolator(new DecelerateInterpolator());
                translation.setDuration(300);
                translation.start();
                return;
            // ResponseObserver posts mode 2 five seconds after a non-zero award animation value,
            // so that case lands here.
            default:
                int tag2 = GoodsDetailActivity.DEFAULT_TAB_INDEX;
                goodsDetailActivity.getBinding().awardDragView.setVisibility(View.GONE);
                goodsDetailActivity.isLoaded = false;
                return;
        }
    }
}
