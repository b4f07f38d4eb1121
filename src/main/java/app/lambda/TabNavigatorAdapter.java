/*
 * Supplies tab titles and underline indicators to a MagicIndicator CommonNavigator for four
 * screens, selected by kind. The meaning of data and host differs per kind. For kind 0 and the
 * default, data is the title list and host the activity receiving clicks. For kind 1, data is the
 * HomeFragment and host the Tab list. For kind 2, data is a String array and host the
 * SecondHandListActivity. Each title click goes to a ClickDispatcher carrying the tab index, a
 * per-kind code and the receiver, and a wrong object type fails with a ClassCastException.
 */
package app.lambda;

import app.click.ClickDispatcher;
import app.listener.TitleChangeListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.ui.mall.home.HomeFragment;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;

import utils.AppUtils;

import app.secondhand.filter.TabTitleTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Chooses the branch in all three overrides; any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int kind;
    public final Object data;
    public final Object host;

    public TabNavigatorAdapter(int kind, Object data, Object host) {
        this.kind = kind;
        this.data = data;
        this.host = host;
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0: return ((ArrayList<String>) data).size();
            // Kind 1 counts tabs from host, because data holds the fragment for this kind.
            case 1: return ((List<Tab>)this.host).size();
            // The tab count is fixed at two, so kind 2's String array needs at least two entries
            // or getTitleView will fail.
            case 2: return 2;
            default: return ((ArrayList<String>) data).size();
        }
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        switch (kind) {
            case 0: {
                LinePagerIndicator indicator34 = new LinePagerIndicator(context);
                // Mode 1 is the library's wrap-content mode, so the line spans the title's content
                // width.
                indicator34.setMode(1);
                indicator34.setColors(Color.parseColor("#333333"));
                return indicator34;
            }
            // Kind 1 returns no indicator; selection is shown only through the title change
            // listener.
            case 1: return null;
            case 2: {
                LinePagerIndicator indicator22 = new LinePagerIndicator(context);
                indicator22.setMode(1);
                indicator22.setColors(Color.parseColor("#333333"));
                return indicator22;
            }
            default: {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        }
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        switch (kind) {
            case 0: {
                SimplePagerTitleView simplePagerTitleView34 = new SimplePagerTitleView(context);
                simplePagerTitleView34.setText(((ArrayList<String>) this.data).get(index));
                // Normal and selected colours are the same, so only the indicator marks the
                // current tab.
                simplePagerTitleView34.setMinWidth(AppUtils.dp2px(75.0f));
                simplePagerTitleView34.setTextSize(16.0f);
                simplePagerTitleView34.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView34.setSelectedColor(Color.parseColor("#333333"));
                MyPublishedActivity mypubGoodsT = (MyPublishedActivity) this.host;
                // Code 1 with the tab index routes the tap to the published-items activity.
                simplePagerTitleView34.setOnClickListener(new ClickDispatcher(index, 1, mypubGoodsT));
                return simplePagerTitleView34;
            }
            case 1: {
                final HomeFragment host = (HomeFragment) this.data;
                final CommonPagerTitleView pagerTitleView;
                // Views are built from the fragment's activity rather than the passed context, so
                // the fragment must be attached when titles are created.
                pagerTitleView = new CommonPagerTitleView(host.getActivity());
                View tabItemView = LayoutInflater.from(host.getActivity()).inflate(R.layout.mall_home_v3_tab_item_layout, null);
                // Each tab is at least a quarter of the screen width less 3 dp, using integer
                // division. A 1080 px screen at density 3 gives (1080 - 9) / 4 = 267 px.
                tabItemView.setMinimumWidth((AppUtils.getScreenWidth() - AppUtils.dp2px(3.0f)) / 4);
                final TextView title = tabItemView.findViewById(R.id.tv_tab_title);
                final ShapeTextView desc = tabItemView.findViewById(R.id.tv_tab_desc);
                List<Tab> mTabList = (List<Tab>)this.host;
                title.setText(mTabList.get(index).getName());
                desc.setText(mTabList.get(index).getDesc());
                pagerTitleView.setContentView(tabItemView);
                // The listener receives the title and description views and the tab list, so it
                // can restyle them as the selected page changes.
                pagerTitleView.setOnPagerTitleChangeListener(new TitleChangeListener(5, title, desc, mTabList));
                // The click goes through a helper with a 1000 ms throttle interval and code 7 to
                // the home fragment.
                AppUtils.setThrottledClickListener(pagerTitleView, 1000L, new ClickDispatcher(index, 7, host));
                return pagerTitleView;
            }
            case 2: {
                TabTitleTextView titleTxtView = new TabTitleTextView(context, 0);
                titleTxtView.setText(((String[]) this.data)[index]);
                titleTxtView.setTextSize(16.0f);
                titleTxtView.setNormalColor(Color.parseColor("#333333"));
                titleTxtView.setSelectedColor(Color.parseColor("#333333"));
                SecondHandListActivity activity = (SecondHandListActivity) this.host;
                // Code 11 sends taps to the second-hand list activity.
                titleTxtView.setOnClickListener(new ClickDispatcher(index, 11, activity));
                return titleTxtView;
            }
            default: {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(((ArrayList<String>) this.data).get(index));
                simplePagerTitleView.setMinWidth(AppUtils.dp2px(75.0f));
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                MyCollectedActivity mycollectGoodsT = (MyCollectedActivity) this.host;
                // Code 17 sends taps to the collected-items activity.
                simplePagerTitleView.setOnClickListener(new ClickDispatcher(index, 17, mycollectGoodsT));
                return simplePagerTitleView;
            }
        }
    }
}
