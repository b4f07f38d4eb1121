/*
 * Forwards the tab bar's selection changes for one fixed bottom tab to MainActivity, passing the
 * tab and its item binding together with a selected flag.
 */
package tabtitle;

import app.binding.MainTabItemBinding;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.MainTab;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Restyles one bottom tab of MainActivity (kind 3) when the tab bar selects or leaves it: icon and title colour
 * through MainActivity.updateTabView.
 */
public final class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final int kind;
    public final MainActivity activity;
    /**
     * Fixed at construction, so one listener serves one tab; the index and count arguments of the
     * callbacks are never read.
     */
    public final MainTab tab;
    public final MainTabItemBinding binding;

    public TabTitleChangeListener(int kind, MainActivity activity, MainTab tab, MainTabItemBinding binding) {
        this.kind = kind;
        this.activity = activity;
        this.tab = tab;
        this.binding = binding;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        activity.updateTabView(tab, binding, true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Same tab and binding as onSelected but with false, so selecting and leaving always
        // restyle the same views.
        activity.updateTabView(tab, binding, false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
