/*
 * Handles taps on the lock-screen ad dialog, with one instance per view, told apart by the action
 * code given to the constructor. Action 0 closes the dialog; any other code reports the ad's stats
 * parameter when it has one, passes the ad's target, target value and name to the common link
 * handler, then closes the dialog. A non-zero tap does nothing while the fragment has no host
 * activity.
 */
package com.quatenix.dormelix.Classes.ad;

import android.text.TextUtils;
import android.view.View;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import app.util.ScaffoldLayout;

public final class AdClickListener implements View.OnClickListener {
    // 0: close the dialog, otherwise open the ad link
    public final int action;
    public final LockScreenAdFragment fragment;

    public AdClickListener(LockScreenAdFragment lockScreenAdFragment, int i) {
        this.action = i;
        this.fragment = lockScreenAdFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.fragment.dismiss();
                return;
            default:
                LockScreenAdFragment lockScreenAdFragment = this.fragment;
                // Opens the link from the activity the ad is shown over (the main screen).
                if (lockScreenAdFragment.hostActivity != null) {
                    AdInfoModel adInfoModel = lockScreenAdFragment.adInfo;
                    // Reads adInfo without a null check, so the fragment must have been created
                    // with a non-null ad.
                    CommLinkModel commLinkModel = new CommLinkModel(adInfoModel.target, adInfoModel.target_val, adInfoModel.name);
                    if (!TextUtils.isEmpty(lockScreenAdFragment.adInfo.stats_param)) {
                        ScaffoldLayout.reportStats(lockScreenAdFragment.adInfo.stats_param);
                    }
                    FishCommLinkUtil.getInstance(lockScreenAdFragment.hostActivity).bannerClick(commLinkModel);
                    // Dismissing with state loss allowed lets the dialog close even after the host
                    // activity's state has been saved.
                    lockScreenAdFragment.dismissAllowingStateLoss();
                    return;
                }
                // With no host activity the tap is ignored and the dialog stays open.
                return;
        }
    }
}
