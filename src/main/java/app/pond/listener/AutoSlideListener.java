/*
 * Page listener for a banner ViewPager whose item list ends with one extra trailing page after the
 * last real item. Dragging past the last real page runs a deferred action. Landing on the trailing
 * page also runs it and snaps the pager back. Every selection updates the text indicator to
 * position over album count. The three callbacks share currentPage, pendingAutoSlide and
 * lastAutoSlideTime, so the settling state seen in one callback gates the action in another.
 */
package app.pond.listener;

import androidx.viewpager.widget.ViewPager;

import app.privacy.timer.DeferredAction;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailModelInfoModel;

import java.util.ArrayList;

public final class AutoSlideListener implements ViewPager.OnPageChangeListener {
    public final DeferredAction autoSlideTask;
    public int currentPage;
    /**
     * Index of the last real media item; the trailing page sits at lastRealIndex + 1.
     */
    public final int lastRealIndex;
    public long lastAutoSlideTime;
    public final PondDetailModelInfoModel modelInfo;
    public boolean pendingAutoSlide;
    public final ShapeTextView indicator;
    public final ViewPager pager;
    public final ArrayList images;

    public AutoSlideListener(ArrayList arrayList, ViewPager viewPager, ShapeTextView shapeTextView, PondDetailModelInfoModel pondDetailModelInfoModel, int lastRealIndex, DeferredAction deferredAction) {
        this.images = arrayList;
        this.pager = viewPager;
        this.indicator = shapeTextView;
        this.modelInfo = pondDetailModelInfoModel;
        this.lastRealIndex = lastRealIndex;
        this.autoSlideTask = deferredAction;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        // A swipe can trigger only while the pager is settling on the last real page.
        this.pendingAutoSlide = state == ViewPager.SCROLL_STATE_SETTLING && this.currentPage == this.lastRealIndex;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs once a drag from the last real page passes 20% toward the next page while the flag
        // is armed and more than 3000 ms have passed. lastAutoSlideTime starts at 0, so the first
        // qualifying drag always passes the time check.
        if (position == this.lastRealIndex && positionOffset > 0.2d && this.pendingAutoSlide && System.currentTimeMillis() - this.lastAutoSlideTime > 3000) {
            this.pendingAutoSlide = false;
            this.autoSlideTask.run();
            this.lastAutoSlideTime = System.currentTimeMillis();
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.currentPage = position;
        if (position == this.lastRealIndex + 1) {
            this.pendingAutoSlide = false;
            this.autoSlideTask.run();
        }
        // Example: three images plus the trailing item give 4 entries and lastRealIndex 2.
        // Selecting page 3 runs the action, jumps to page 2 without animation and shows "3/N".
        if (position == this.images.size() - 1) {
            this.pager.setCurrentItem(this.images.size() - 2, false);
            this.indicator.setText((this.images.size() - 1) + "/" + this.modelInfo.pond_album_num);
            return;
        }
        this.indicator.setText((position + 1) + "/" + this.modelInfo.pond_album_num);
    }
}
