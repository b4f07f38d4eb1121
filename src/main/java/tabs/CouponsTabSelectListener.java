package tabs;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;

/**
 * The coupon page's tab strip: choosing a tab shows its page; choosing the shown tab again does
 * nothing.
 */
public final class CouponsTabSelectListener implements OnTabSelectListener {
    private final CouponsActivity activity;

    public CouponsTabSelectListener(CouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.getBinding().container.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
