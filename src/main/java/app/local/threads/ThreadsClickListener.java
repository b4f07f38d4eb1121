/*
 * Handles a tap on a thread banner page. When the thread has a non-empty target, the target and
 * its target value go to FishCommLinkUtil's bannerClick; the thread's stats parameter is then
 * reported. Mode 0, mode 1 and any other mode run the same steps.
 */
package app.local.threads;

import android.text.TextUtils;
import android.view.View;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads;

import app.util.ScaffoldLayout;
import utils.AppUtils;

public final class ThreadsClickListener implements View.OnClickListener {

    public final LocalDigestThreads threads;

    public final int mode;

    public ThreadsClickListener(LocalDigestThreads threads, int mode) {
        this.mode = mode;
        this.threads = threads;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            default:
                if (!TextUtils.isEmpty(threads.getTarget())) {
                    FishCommLinkUtil.getInstance(AppUtils.getContext()).bannerClick(new CommLinkModel(threads.getTarget(), threads.getTarget_val(), null));
                }
                // Runs even when the target is empty, so a tap with no link is still reported.
                ScaffoldLayout.reportStats(threads.getUmeng_stats_param());
                break;
            case 1:
                if (!TextUtils.isEmpty(threads.getTarget())) {
                    FishCommLinkUtil.getInstance(AppUtils.getContext()).bannerClick(new CommLinkModel(threads.getTarget(), threads.getTarget_val(), null));
                }
                ScaffoldLayout.reportStats(threads.getUmeng_stats_param());
                break;
        }
    }
}
