/*
 * Toolbar click callback for GoodsCateListActivity, chosen by mode. Mode 0 logs a search click
 * event and opens MallSearchActivity. Any other mode opens ShoppingCartActivity only when
 * CommonUtils.checkLogin passes. Both paths return Unit.INSTANCE.
 */
package syvatec;

import android.content.Intent;
import android.view.View;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.util.ScaffoldLayout;

public final class CateToolbarClickListener implements Function1 {
	
	public final int mode;
	public final GoodsCateListActivity activity;
	
	public CateToolbarClickListener(GoodsCateListActivity goodsCateListActivity,int mode) {
		this.mode= mode;
		this.activity = goodsCateListActivity;
	}

	@Override
	public Object invoke(Object view) {
		switch (mode) {
		case 0:
			int defaultValue = GoodsCateListActivity.defaultValue;
		    ((View) view).getClass();
		    ScaffoldLayout.onEvent("mall_homeSearch_click");
			activity.startActivity(new Intent(activity, MallSearchActivity.class));
			return Unit.INSTANCE;
		default:
			// 购物车
			int defaultValue1 = GoodsCateListActivity.defaultValue;
			((View) view).getClass();

			// When checkLogin returns false, nothing is opened here.
			if (CommonUtils.checkLogin(activity)) {
				activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
			}
			break;
		}
		return Unit.INSTANCE;
	}
}
