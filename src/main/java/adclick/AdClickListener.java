package adclick;

import android.app.Activity;
import android.view.View;

import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.Classes.ad.AdInfoModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

/**
 * Click on an ad that a page shows in a view of its own; kind 6 is the home page's bottom ad: the ad's link opens
 * from the activity that shows the view, as a banner's does.
 */
public final class AdClickListener implements View.OnClickListener {
    public final int kind;
    public final AdBottomView view;
    public final AdInfoModel ad;

    public AdClickListener(int kind, AdBottomView view, AdInfoModel ad) {
        this.kind = kind;
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (kind == 6 && view.getContext() instanceof Activity) {
            FishCommLinkUtil.getInstance((Activity) view.getContext())
                    .bannerClick(new CommLinkModel(ad.target, ad.target_val, ad.name));
        }
    }
}
