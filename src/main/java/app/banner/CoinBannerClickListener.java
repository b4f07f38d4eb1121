/*
 * Opens the link behind a coin banner when it is tapped: the banner model's target, target value
 * and title are copied into a CommLinkModel and handed to FishCommLinkUtil bound to the banner
 * view's forwardAct.
 */
package app.banner;

import android.view.View;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.community.view.CoinActiveBanner;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

public final class CoinBannerClickListener implements View.OnClickListener {

  public final BannerModel model;
  public final CoinActiveBanner view;

  public CoinBannerClickListener(CoinActiveBanner view, BannerModel model) {
    this.model = model;
    this.view = view;
  }

  public void onClick(View v) {
    // Returns without navigating when CommonUtils.isFastClick reports a rapid repeat tap.
    if (CommonUtils.isFastClick()) {
      return;
    }
    BannerModel.ObjInfo objInfo = model.objInfo;
    CommLinkModel commLinkModel = new CommLinkModel(objInfo.target, objInfo.target_val, objInfo.title);
    FishCommLinkUtil.getInstance(view.forwardAct).bannerClick(commLinkModel);
  }
}
