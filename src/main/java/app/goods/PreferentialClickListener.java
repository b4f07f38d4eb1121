/*
 * Opens the SubData's scheme URL through FishCommLinkUtil.bannerClick, using the current activity;
 * both branches take the same path.
 */
package app.goods;

import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialPopup;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import utils.AppUtils;

public final class PreferentialClickListener implements View.OnClickListener {
    public final int type;
    public final GoodsPreferentialInfo.SubData data;

    public PreferentialClickListener(GoodsPreferentialInfo.SubData subData, int type) {
        this.type = type;
        this.data = subData;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        GoodsPreferentialInfo.SubData subData = data;
        switch (type) {
            case 0:
                // The link helper is obtained for AppUtils.currentActivity() at click time rather
                // than for a stored context.
                FishCommLinkUtil.getInstance(AppUtils.currentActivity()).bannerClick(subData.getScheme_url());
                return;
            default:
                int i = GoodsPreferentialPopup.DEFAULT_TYPE;
                FishCommLinkUtil.getInstance(AppUtils.currentActivity()).bannerClick(subData.getScheme_url());
                return;
        }
    }
}
