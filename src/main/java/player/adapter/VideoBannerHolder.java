package player.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import xyz.doikki.videocontroller.component.PrepareView;

/**
 * View holder exposing a container, two ImageViews and a PrepareView as public fields; the
 * constructor only passes the view up, so all four start null.
 */
public final class VideoBannerHolder extends BaseViewHolder {
    public FrameLayout container;
    public ImageView coverImage;
    public ImageView thumbnailImage;
    public PrepareView prepareView;

    public VideoBannerHolder(View view) {
        super(view);
    }
}
