/*
 * Keeps a banner's position text in step with the ViewPager by writing the current page over the
 * album count each time a page is selected.
 */
package app.pond.listener;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModelInfoModel;

public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final PondDetailModelInfoModel modelInfo;
    public final ShapeTextView indicator;

    public IndicatorPageListener(ShapeTextView shapeTextView, PondDetailModelInfoModel pondDetailModelInfoModel) {
        this.indicator = shapeTextView;
        this.modelInfo = pondDetailModelInfoModel;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
    public void onPageSelected(int position) {
        // Position is zero-based, so page 0 reads as "1/total".
        this.indicator.setText((position + 1) + "/" + this.modelInfo.pond_album_num);
    }
}
