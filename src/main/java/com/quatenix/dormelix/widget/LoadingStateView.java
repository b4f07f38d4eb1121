package com.quatenix.dormelix.widget;

import android.app.Activity;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

/**
 * A tap on a page of a TargetModelBannerView: its EventCallback hears of it first; then its CustomCallBack
 * handles it when one is set, else the page's link opens.
 */
public final class LoadingStateView implements BaseBanner.OnItemClickL {
    public final TargetModelBannerView view;
    public final List<TargetModel> targets;

    public LoadingStateView(TargetModelBannerView view, List<TargetModel> targets) {
        this.view = view;
        this.targets = targets;
    }

    @Override
    public void onItemClick(int position) {
        TargetModel model = targets.get(position);
        if (view.eventCallback != null) {
            view.eventCallback.onEvent(model);
        }
        if (view.customCallBack != null) {
            view.customCallBack.onItemClick(position);
            return;
        }
        FishCommLinkUtil.getInstance((Activity) view.getContext()).bannerClick(new CommLinkModel(model.target, model.target_val, model.title));
    }
}
