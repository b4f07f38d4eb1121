/*
 * Follows horizontal scrolling of the banner pager, keeping the page indicator on the snapped page
 * and showing or hiding the provider's overlay views around the banner video. The snapped page
 * comes from the PagerSnapHelper that BannerItemProvider attached to the same RecyclerView. The
 * flags read here are the ones that provider's convert set last. Overlay handling applies only
 * when the first banner is a video.
 */
package app.goods;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.PlayerConfig;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.R;
import com.rd.PageIndicatorView;

import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class BannerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The adapter's own data list, read by position to check which pages are videos.
     */
    public final List banners;
    public final PageIndicatorView indicator;
    public final BannerItemProvider provider;
    public final PagerSnapHelper snapHelper;

    public BannerScrollListener(BannerItemProvider bannerItemProvider, PagerSnapHelper snapHelper, PageIndicatorView pageIndicatorView, List list) {
        this.snapHelper = snapHelper;
        this.indicator = pageIndicatorView;
        this.banners = list;
        this.provider = bannerItemProvider;
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        View findSnapView = this.snapHelper.findSnapView(linearLayoutManager);
        // When no snap view is found the position is -1; this skips the indicator update and is
        // then treated like the first page.
        int position = findSnapView == null ? -1 : linearLayoutManager.getPosition(findSnapView);
        BannerItemProvider bannerItemProvider = this.provider;
        if (bannerItemProvider.hasBanners && position != -1) {
            PageIndicatorView pageIndicatorView = this.indicator;
            // The selection changes only when it differs from the snapped position, so steady
            // scrolling does not reset the indicator on every callback.
            if (pageIndicatorView.getSelection() != position) {
                pageIndicatorView.setSelected(position);
            }
        }
        if (((GoodsBannerModel) this.banners.get(0)).type == GoodsBannerModel.TYPE_VIDEO) {
            // On the video page, or before a page has snapped, overlays are hidden only while the
            // video is playing.
            if (position <= 0 || ((GoodsBannerModel) this.banners.get(position)).type == GoodsBannerModel.TYPE_VIDEO) {
                // The player is looked up in PlayerConfig's shared entries under a fixed key; a
                // missing entry or any play state other than playing leaves the overlays as they
                // are.
                BaseVideoView videoView = (VideoView) PlayerConfig.getInstance().entries.get("BannerVideoItemViewHolder");
                if (videoView != null && videoView.getCurrentPlayState() == BaseVideoView.STATE_PLAYING) {
                    bannerItemProvider.hideOverlays();
                    return;
                }
                return;
            }
            // Reaching here means an image page has snapped while the first banner is a video, for
            // example banners [video, image, image] at position 2. Each overlay the last bind
            // showed becomes visible again.
            final BaseViewHolder holder = bannerItemProvider.holder;
            if (holder != null) {
                if (bannerItemProvider.hasBanners) {
                    holder.getView(R.id.pageIndicatorView).setVisibility(View.VISIBLE);
                }
                if (bannerItemProvider.showTopRightThumb) {
                    bannerItemProvider.holder.getView(R.id.iv_thumb_topright).setVisibility(View.VISIBLE);
                }
                if (bannerItemProvider.showFooterBg) {
                    bannerItemProvider.holder.getView(R.id.sdv_normal_goods_footer_bgimg).setVisibility(View.VISIBLE);
                }
                if (bannerItemProvider.hasGroupon) {
                    bannerItemProvider.holder.getView(R.id.ll_groupon_layout).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
