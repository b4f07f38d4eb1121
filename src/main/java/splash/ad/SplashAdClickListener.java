/*
 * Handles the two clicks on the custom splash ad screen, with kind choosing between skipping the
 * ad and opening its link. Both paths cancel the fragment's job if there is one and then leave
 * through skipTo.
 */
package splash.ad;

import android.text.TextUtils;
import android.view.View;

import app.util.ScaffoldLayout;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.splash.SplashCustomAdFragment;

import kotlinx.coroutines.Job;


public final class SplashAdClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashCustomAdFragment fragment;

    // Kind 0 skips the ad; any other kind opens the ad's link.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SplashCustomAdFragment fragment = this.fragment;
                Job job = fragment.job;
                if (job != null) {
                    job.cancel(null);
                }
                fragment.skipTo(null);
                return;
            }
            default: {
                SplashCustomAdFragment fragment = this.fragment;
                Job job = fragment.job;
                if (job != null) {
                    job.cancel(null);
                }
                ScaffoldLayout.track("open_ADImg_click");
                // The click event is always tracked, but stats are reported only when stats_param
                // is non-empty.
                if (!TextUtils.isEmpty(fragment.getAdInfo().stats_param)) {
                    ScaffoldLayout.reportStats(fragment.getAdInfo().stats_param);
                }
                // The link is built from the ad's target, target_val and name, whereas the skip
                // path passes null to skipTo, meaning no link.
                fragment.skipTo(new CommLinkModel(fragment.getAdInfo().target, fragment.getAdInfo().target_val, fragment.getAdInfo().name));
                return;
            }
        }
    }

    public SplashAdClickListener(SplashCustomAdFragment splashCustomAdFragment, int i6) {
        this.kind = i6;
        this.fragment = splashCustomAdFragment;
    }
}
