/*
 * Drives the detail screen's top bar from the RecyclerView's scroll position. Each scroll event
 * rebuilds a vertical offset from cached item heights and turns it into a ratio over the
 * activity's header height. It fades the bar and its bottom line in with that ratio, and it swaps
 * the back, share and more icons plus the title visibility when the ratio crosses 0.9. It relies
 * on the activity's color evaluator, header height and view binding, and on a LinearLayoutManager.
 */
package app.pond.listener;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;

public final class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final FishingPondDetailActivity activity;
    /**
     * Height of each adapter position seen as the first child, filled in as the user scrolls.
     * Positions never recorded read as 0 from SparseIntArray, so the offset only counts items that
     * have been first at some point.
     */
    public final SparseIntArray itemHeights;

    public DetailScrollListener(FishingPondDetailActivity fishingPondDetailActivity) {
        this.activity = fishingPondDetailActivity;
        this.itemHeights = new SparseIntArray();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View childAt = linearLayoutManager.getChildAt(0);
        // Scroll offset is rebuilt from the remembered heights of the items above the first visible one
        int scrollY;
        if (childAt != null) {
            // Offset is how far the first child sits above the top, plus the cached heights of all
            // earlier positions. For example, a cached 300 px item 0 with item 1 at top -50 gives
            // 350.
            scrollY = -childAt.getTop();
            this.itemHeights.put(firstVisibleItemPosition, childAt.getHeight());
            for (int position = 0; position < firstVisibleItemPosition; position++) {
                scrollY += this.itemHeights.get(position);
            }
        } else {
            // An empty list counts as offset 0.
            scrollY = 0;
        }
        ArgbEvaluator argbEvaluator = this.activity.colorEvaluator;
        float calcRatio = CommonUtils.calcRatio(scrollY, 0.0, this.activity.headerHeight);
        // Only values above 1 are clamped, so once the offset passes the header height the bar
        // keeps its end colors.
        if (calcRatio > 1.0f) {
            calcRatio = 1.0f;
        }
        // Blends from 0 (fully transparent) to -1, which as an ARGB int is opaque white. The
        // bottom line below blends from transparent to the color parsed from the hex string.
        this.activity.getBinding().topBarLayout.setBackgroundColor(((Integer) argbEvaluator.evaluate(calcRatio, 0, -1)).intValue());
        this.activity.getBinding().topNaviBottomLine.setBackgroundColor(((Integer) argbEvaluator.evaluate(calcRatio, 0, Color.parseColor("#D7D7D7"))).intValue());
        // The back icon's tag records which icon set is shown, so images and title visibility
        // change only when the ratio crosses 0.9, not on every scroll event. A null tag at start
        // forces the first set to be applied.
        Object tag = this.activity.getBinding().backImageView.getTag();
        if (calcRatio < 0.9d) {
            if (tag == null || !tag.equals("top")) {
                this.activity.getBinding().backImageView.setImageResource(R.drawable.ic_goods_detail_back);
                this.activity.getBinding().topRightShareImageView.setImageResource(R.drawable.ic_goods_detail_share);
                this.activity.getBinding().topRightMoreImageView.setImageResource(R.drawable.ic_goods_detail_more);
                this.activity.getBinding().backImageView.setTag("top");
                this.activity.getBinding().titleText.setVisibility(View.GONE);
            }
        } else if (tag == null || !tag.equals("scorll")) {
            this.activity.getBinding().backImageView.setImageResource(R.drawable.ic_goods_detail_back_2);
            this.activity.getBinding().topRightShareImageView.setImageResource(R.drawable.ic_goods_detail_share_2);
            this.activity.getBinding().topRightMoreImageView.setImageResource(R.drawable.ic_goods_detail_more_2);
            this.activity.getBinding().backImageView.setTag("scorll");
            this.activity.getBinding().titleText.setVisibility(View.VISIBLE);
        }
    }
}
