/*
 * Listens to the goods detail video player's state changes and acts on two of them. When playback
 * starts, it looks up the adapter's provider stored under key 1000; if that is a
 * BannerItemProvider, it hides its overlays. When the player goes idle, it removes the activity's
 * video view from a FrameLayout parent.
 */
package app.goods.detail;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.util.ProviderDelegate;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import app.goods.BannerItemProvider;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayStateListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final GoodsDetailActivity activity;

    public PlayStateListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onPlayStateChanged(int newFlowType) {
        BannerItemProvider bannerItemProvider;
        // Only the idle and playing states are handled; all others return at once.
        if (newFlowType != BaseVideoView.STATE_IDLE && newFlowType != BaseVideoView.STATE_PLAYING) {
            return;
        }
        GoodsDetailActivity goodsDetailActivity = this.activity;
        if (newFlowType != BaseVideoView.STATE_IDLE) {
            // Requires the activity's adapter; before the adapter is set, entering the playing
            // state changes nothing.
            if (newFlowType == BaseVideoView.STATE_PLAYING && goodsDetailActivity.adapter != null) {
                ProviderDelegate delegate = goodsDetailActivity.adapter.mProviderDelegate;
                // The lookup is skipped when there is no delegate or no registered provider. The
                // instanceof check also gives null if key 1000 holds some other provider type, and
                // then nothing is hidden.
                if (delegate == null || delegate.getItemProviders().size() <= 0) {
                    bannerItemProvider = null;
                } else {
                    BaseItemProvider baseItemProvider = goodsDetailActivity.adapter.mProviderDelegate.getItemProviders().get(1000);
                    bannerItemProvider = baseItemProvider instanceof BannerItemProvider ? (BannerItemProvider) baseItemProvider : null;
                }
                if (bannerItemProvider != null) {
                    bannerItemProvider.hideOverlays();
                    return;
                }
                return;
            }
            return;
        }
        View videoView = goodsDetailActivity.getMVideoView();
        // In the idle state the video view is detached from its FrameLayout parent so it can be
        // attached elsewhere later; any other parent leaves it in place.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
    }
}
