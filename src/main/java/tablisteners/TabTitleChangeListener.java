package tablisteners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.dormelix.ui.homepage3.bean.HomePageData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util.ScaffoldLayout;
import cache.AppCache;

/**
 * Restyles one home page tab title (kind 6) as the tab bar selects or leaves it, as the local page's tabs do: the
 * selected title is bold and larger and its stats event is reported. Opening a tab that shows the "new" flag hides
 * the flag and stores it as seen under "showFlag_&lt;tab name&gt;", the key HomeTabAdapter reads.
 */
public final class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final int kind;
    public final TextView titleView;
    public final HomePageData pageData;
    public final ImageView flagView;

    public TabTitleChangeListener(int kind, TextView titleView, HomePageData pageData, ImageView flagView) {
        this.kind = kind;
        this.titleView = titleView;
        this.pageData = pageData;
        this.flagView = flagView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        ScaffoldLayout.onEvent(pageData.getTabs().get(index).getUmeng_stats_param());
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextSize(24f);
        if (flagView.getVisibility() == View.VISIBLE) {
            flagView.setVisibility(View.GONE);
            AppCache.mmkv.putBoolean("showFlag_" + titleView.getText(), false);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titleView.setTextSize(16f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
