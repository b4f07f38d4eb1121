/*
 * Handles taps on the banner in OrderPaySuccessFragment. The tapped position indexes the
 * fragment's payHelper banner list. When that entry exists, it logs an analytics event carrying
 * the position and passes the banner's target, target value and title to the shared link handler.
 */
package app.mall.pay;

import app.mall.checkout.CheckoutData;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.umeng.analytics.MobclickAgent;

public final class PaySuccessBannerClickListener implements BaseBanner.OnItemClickL {
    public final OrderPaySuccessFragment fragment;

    public PaySuccessBannerClickListener(OrderPaySuccessFragment orderPaySuccessFragment) {
        this.fragment = orderPaySuccessFragment;
    }

    @Override // com.flyco.banner.widget.Banner.base.BaseBanner.OnItemClickL
    public final void onItemClick(int i) {
        OrderPaySuccessFragment orderPaySuccessFragment = this.fragment;
        CheckoutData checkoutData = orderPaySuccessFragment.payHelper;
        if (checkoutData != null && checkoutData.banner != null) {
            // Positions at or past the list size are ignored, as are null entries. For example,
            // position 2 on a two-item list does nothing.
            if (checkoutData.banner.size() > i) {
                if (orderPaySuccessFragment.payHelper.banner.get(i) != null) {
                    // The event name ends with the position, so the first banner logs
                    // order_successAD_click0.
                    MobclickAgent.onEvent(orderPaySuccessFragment.requireActivity(), "order_successAD_click" + i);
                    BannerModel bannerModel = orderPaySuccessFragment.payHelper.banner.get(i);
                    FishCommLinkUtil.getInstance(orderPaySuccessFragment.requireActivity()).bannerClick(new CommLinkModel(bannerModel.objInfo.target, bannerModel.objInfo.target_val, bannerModel.objInfo.title));
                }
            }
        }
    }
}
