/*
 * Click handler for the lottery purchase success screen, where the index fixed at construction
 * chooses the action. Index 0 closes the activity, and 1 first closes H5 pages for the
 * h5/lottery/show module and then the activity. Any other index opens the order detail scheme.
 */
package app.lottery.ui;

import android.text.TextUtils;
import android.view.View;

import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.Html5.TargetH5Utils;
import com.quatenix.dormelix.ui.lotter.LotterBuySuccessActivity;

import utils.ToastUtils;

public final class LotterSuccessClickListener implements View.OnClickListener {

    public final LotterBuySuccessActivity activity;
    public final int index;

    public LotterSuccessClickListener(LotterBuySuccessActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                TargetH5Utils.finishByUrlModule("h5/lottery/show");
                activity.finish();
                break;
            default:
                // isEmpty treats a null and an empty scheme alike, so either one shows a toast
                // instead of opening a page.
                if (TextUtils.isEmpty(activity.orderDetailScheme)) {
                    ToastUtils.show("invalid order");
                } else {
                    TargetH5Activity.start(activity, activity.orderDetailScheme);
                }
                break;
        }
    }

}
