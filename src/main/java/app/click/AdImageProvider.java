/*
 * Binds a one-image ad row in a list and routes taps on it. convert unwraps a HomeFeeds from the
 * TaggedValue and shows its first image, picking the cellular image on mobile data and the small
 * image otherwise. onClick passes the feed's target, target_val and title to the common link
 * handler of the top activity.
 */
package app.click;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

import utils.AppUtils;
import utils.NetUtil;

import app.tag.TaggedValue;

/**
 * 钓点详情Item普通一张图单元
 */

public final class AdImageProvider extends com.chad.library.adapter.base.provider.BaseItemProvider {

  @Override
  public final void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object data, int position) {
    HomeFeeds content = (HomeFeeds) ((TaggedValue) data).value;
    final SimpleDraweeView sdrImg = (SimpleDraweeView) helper.getView(R.id.iv_ad_image);
    // A feed with a null or empty image list hides the view. Setting visibility in both branches
    // means a reused holder never keeps an earlier row's state.
    if (content.imgs != null && content.imgs.size() > 0) {
      sdrImg.setVisibility(View.VISIBLE);
      sdrImg.setImageURI(NetUtil.isMobileData() ? content.imgs.get(0).cellular_img : content.imgs.get(0).small_img);
    } else {
      sdrImg.setVisibility(View.GONE);
    }
  }

  @Override
  public final int layout() {
    return R.layout.fishingpond_detail_item_img_c1_ad;
  }

  @Override
  public final int viewType() {
    return 14;
  }

  @Override
  public final void onClick(com.chad.library.adapter.base.BaseViewHolder helper, Object data, int position) {
    HomeFeeds homeModel = (HomeFeeds) ((TaggedValue) data).value;
    // The model is read again from the tapped item rather than kept from convert, so a reused row
    // acts on the data it shows.
    FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(homeModel.target, homeModel.target_val, homeModel.title));
  }
}
