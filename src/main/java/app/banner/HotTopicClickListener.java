/*
 * Handles taps on hot-topic banner items by looking up the TargetModel at the tapped position in
 * the list given at construction. When that model has a non-empty target, its target, target value
 * and title go through FishCommLinkUtil for the container's activity.
 */
package app.banner;

import android.text.TextUtils;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.dormelix.Classes.community.view.HotTopicBannerContainer;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

public final class HotTopicClickListener implements BaseBanner.OnItemClickL {

  public final HotTopicBannerContainer container;
  public final List targets;

  public HotTopicClickListener(HotTopicBannerContainer container, List targets) {
    this.targets = targets;
    this.container = container;
  }

  public void onItemClick(int position) {
    int index = HotTopicBannerContainer.DEFAULT_INDEX;
    // The list is raw, so each element must be a TargetModel or this cast throws
    // ClassCastException.
    TargetModel targetModel = (TargetModel) targets.get(position);
    if (!TextUtils.isEmpty(targetModel.target)) {
      CommLinkModel commLinkModel = new CommLinkModel(targetModel.target, targetModel.target_val, targetModel.title);
      FishCommLinkUtil.getInstance(container.activity).bannerClick(commLinkModel);
    }
  }
}
