/*
 * Turns a tapped title-bar view into a popup built from the shop detail the activity holds at
 * click time. It implements Kotlin's one-argument function type, so it can be called directly as a
 * click callback. The stored index picks the branch. Both branches return Unit and quietly do
 * nothing while the needed data has not loaded.
 */
package app.syrinex.detail;

import android.view.View;

import com.quatenix.dormelix.common.direct.DirectPopup;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.groupon.ui.state.SharePopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shop.model.ShopDetail;

import java.util.List;

// index 0 opens the share popup, any other index opens the "more" popup
public final class ShopDetailClick implements Function1 {

    /**
     * Fixed at construction. Only 0 is matched; 1 or any other value takes the default branch.
     */
    public final int index;
    public final SyriNexDetailActivity activity;

    public ShopDetailClick(SyriNexDetailActivity activity, int index1) {
        this.index = index1;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unitValue = Unit.INSTANCE;
        SyriNexDetailActivity activity = this.activity;
        View view= (View) obj;

        switch (i) {
            case 0: {
                int FLAG_NONE = SyriNexDetailActivity.FLAG_NONE;
                // getClass() throws a NullPointerException here if the clicked view is null,
                // before any popup work.
                view.getClass();
                ShopDetail shopDetail = activity.shopInfo;
                // shopInfo is read on every click rather than captured, so a reload of the detail
                // is picked up. No popup is shown if the detail or its share info is null.
                if (shopDetail != null) {
                    ShareInfoModel shareInfoModel = shopDetail.shareInfo;
                    if (shareInfoModel != null) {
                        SharePopup sharePopup = new SharePopup(activity, shareInfoModel);
                        sharePopup.addShareItems(12, 11, 47);
                        // The popup must be built before it can be shown; the three share item
                        // codes are added first.
                        sharePopup.build().showPopupWindow();
                    }
                }
                return unitValue;
            }
            default: {
                int FLAG_NONE2 = SyriNexDetailActivity.FLAG_NONE;
                view.getClass();
                ShopDetail shopDetail2 = activity.shopInfo;
                // Same null guard as the share branch, but on the detail's moreInfo list. A null
                // detail or null list leaves the click without effect.
                if (shopDetail2 != null) {
                    List<TargetModel> list = shopDetail2.moreInfo;
                    if (list != null) {
                        new DirectPopup(activity, list).showPopupWindow();
                    }
                }
                return unitValue;
            }
        }
    }
}
