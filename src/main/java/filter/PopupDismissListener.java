package filter;

import com.quatenix.dormelix.Classes.mall.category.filter.MallGoodsCateFilterView;
import com.quatenix.dormelix.Classes.mall.category.filter.SlideFilterPopup;

import razerdp.basepopup.BasePopupWindow;

/**
 * The slide filter popup closed: the filter bar's open group is no longer selected, so its arrow turns down again.
 */
public final class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    public final SlideFilterPopup popup;

    public PopupDismissListener(SlideFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        MallGoodsCateFilterView filterView = (MallGoodsCateFilterView) popup.getFilterView();
        filterView.getGroupBinder().selectedPosition = -1;
        filterView.getAdapter().notifyDataSetChanged();
    }
}
