/*
 * Builds the category tab strip for GoodsCateListActivity, with one title per entry from
 * getCateList and a line indicator under the selected tab. Views use the activity as context, not
 * the context passed in. Each title's click goes to a ClickDispatcher that carries its position
 * and the activity.
 */
package syvatec;

import android.content.Context;

import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;

import app.click.ClickDispatcher;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.secondhand.filter.TabTitleTextView;

import utils.AppUtils;

public final class CateIndicatorAdapter extends CommonNavigatorAdapter {
	
	public final GoodsCateListActivity activity;
	
	public CateIndicatorAdapter(GoodsCateListActivity cateListActivity) {
		this.activity= cateListActivity;
	}

	@Override
	public int getCount() {
		int defaultValue = GoodsCateListActivity.defaultValue;
		// The count is read from the activity's list at call time. getTitleView indexes that same
		// list, so positions must stay below this size.
		return activity.getCateList().size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(activity);
		indicator.setColors(0xFF3997FF);
		indicator.setMode(1);

		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int position) {
		TabTitleTextView titleTV = new TabTitleTextView(activity, 1);
		int defaultValue = GoodsCateListActivity.defaultValue;
		titleTV.setText(activity.getCateList().get(position).getCateName());
		titleTV.setTextSize(15);
		titleTV.setNormalColor(0xFF333333);
		// The selected colour matches the indicator line, so the active tab and its underline
		// share 0xFF3997FF.
		titleTV.setSelectedColor(0xFF3997FF);

		AppUtils.setOnClickListener(titleTV, new ClickDispatcher(position,12,activity));

		return titleTV;
	}
}
