/*
 * Counts taps on the Mine tab's bottom banner by sending an analytics event, using the held
 * fragment's activity as its context.
 */
package app.ad;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.umeng.analytics.MobclickAgent;

import app.mine.MineFragment;

/** Reports a tap on the Mine tab's bottom banner for statistics. */
public final class MineAdCallback implements TargetModelBannerView.EventCallback {
    private final MineFragment fragment;

    public MineAdCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(TargetModel model) {
        // requireActivity throws if the fragment is detached, and the tapped model itself is not
        // used.
        MobclickAgent.onEvent(fragment.requireActivity(), "mine_bottomAD_click");
    }
}
