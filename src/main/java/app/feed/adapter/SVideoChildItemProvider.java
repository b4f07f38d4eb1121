/*
 * Binds short-video cells, each with a rounded cover image, a duration, a description and an
 * ignore button. Every bind builds a fresh Fresco hierarchy and a controller that reuses the
 * view's old controller. It attaches FeedImageControllerListener, which turns the background black
 * once the cover loads. The adapter starts with a null list, so its data is supplied later.
 */
package app.feed.adapter;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.drake.brv.RowClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;

import com.quatenix.dormelix.Const.ProjectConst;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import util.ColorResUtil;

import com.facebook.drawee.drawable.ScalingUtils.ScaleType;

import utils.AppUtils;

import java.util.List;

public final class SVideoChildItemProvider extends BaseQuickAdapter<HomeFeeds, BaseViewHolder> {
    /**
     * 3 dp converted to pixels, computed once per adapter and used for every cover's corners.
     */
    public final int cornerRadius = AppUtils.dp2px(3.0f);

    public SVideoChildItemProvider() {
        super(R.layout.home_feed_item_svideo_ro1_childitem_layout, (List<HomeFeeds>) null);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeFeeds item) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sdv_cover_image);
        // Stays null when the item has no images.
        String coverUrl = null;
        List<HomeFeeds.Img> imgs = item.imgs;
        if (imgs != null && imgs.size() > 0) {
            // Only the first image is used: its small image on wifi, its cellular image otherwise.
            if (ProjectConst.isWifi) {
                coverUrl = item.imgs.get(0).small_img;
            } else {
                coverUrl = item.imgs.get(0).cellular_img;
            }
        }
        // OVERLAY_COLOR rounding paints the corners over the image. The border colour -1 is opaque
        // white as an ARGB int.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius((float) this.cornerRadius).setBorderColor(-1).setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR);
        Resources resources = getContext().getResources();
        // Direction "2" fits the whole cover with FIT_CENTER, and any other value crops to fill. A
        // fade of 0 means recycled cells show the new image at once. The themed background is
        // later replaced with black by the listener.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources).setActualImageScaleType("2".equals(item.direction) ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP).setPlaceholderImage(resources.getDrawable(R.drawable.icon_default_pic)).setFailureImageScaleType(ScaleType.CENTER_INSIDE).setFadeDuration(0).setBackground(new ColorDrawable(ColorResUtil.getColor(getContext(), R.color.background)));
        builder.setRoundingParams(roundingParams);
        GenericDraweeHierarchy hierarchy = builder.build();
        FeedImageControllerListener feedImageControllerListener = new FeedImageControllerListener(simpleDraweeView);
        // The hierarchy is set before the controller, because the listener reads the view's
        // hierarchy when the image arrives.
        simpleDraweeView.setHierarchy(hierarchy);
        // setOldController lets Fresco reuse the controller that a recycled view already holds.
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).setControllerListener(feedImageControllerListener).setUri(coverUrl).build());
        View durationView = helper.getView(R.id.rtv_duration);
        boolean isEmpty = TextUtils.isEmpty(item.duration);
        int visibility = View.VISIBLE;
        // An empty duration makes the view INVISIBLE rather than GONE, so the layout stays the
        // same.
        if (isEmpty) {
            visibility = View.INVISIBLE;
        }
        durationView.setVisibility(visibility);
        // The text is set even when empty, so a recycled cell does not keep the previous duration.
        helper.setText(R.id.rtv_duration, item.duration);
        helper.setText(R.id.tv_desc, item.desc);
        // A new listener per bind carries the current item and holder, together with this adapter
        // and the value 3.
        AppUtils.setClickListener(helper.getView(R.id.iv_ignore), new RowClickListener(3, this, item, helper));
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the fixed type 4001 for every position, distinct from the goods grid's 4000.
        return 4001;
    }
}
