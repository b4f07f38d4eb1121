/*
 * Shows goods-detail intro images, sizing each SimpleDraweeView by the image's width:height ratio
 * and opening an album preview when one is tapped. convert applies the ratio, loads the URL and
 * installs a debounced click listener. The listener finds the tapped URL in the list passed to
 * setImageUrls, so the preview opens only after that list is set.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter.childadapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel;
import com.quatenix.dormelix.R;

import java.util.List;

public class IntroImageItemProvider extends BaseQuickAdapter<IntroImageModel, BaseViewHolder> {
    /**
     * View tag key under which each recycled image view remembers the ratio string last applied to
     * it.
     */
    private int layoutParamsTagKey = R.id.goods_item_image_layoutparams;
    private List<String> imageUrls;

    public IntroImageItemProvider() {
        super(R.layout.mall_goods_detail_item_intro_image, null);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 1004;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntroImageModel model) {
        SimpleDraweeView draweeView = helper.getView(R.id.iv_intro);
        // Only positive sizes set a ratio; a 750x1200 image gives "750:1200", while a zero or
        // negative size leaves the view's current layout params untouched.
        if (model.width > 0 && model.height > 0) {
            String dimension = "" + model.width + ":" + model.height;
            Object tag = draweeView.getTag(layoutParamsTagKey);
            // The cached tag skips setLayoutParams when a recycled view already carries the same
            // ratio, which avoids an extra layout pass.
            if (tag == null || !tag.toString().equals(dimension)) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) draweeView.getLayoutParams();
                params.dimensionRatio = dimension;
                draweeView.setLayoutParams(params);
                draweeView.setTag(layoutParamsTagKey, dimension);
            }
        }
        draweeView.setImageURI(model.url);
        ClickUtils.applyGlobalDebouncing(draweeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays -1 when the URL is absent or the list is empty; the first match wins, so a
                // duplicate URL opens at its earliest index.
                int current = -1;
                if (imageUrls != null && imageUrls.size() > 0) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (TextUtils.equals(imageUrls.get(i), model.url)) {
                            current = i;
                            break;
                        }
                    }
                }
                if (ActivityUtils.getTopActivity() != null && current >= 0) {
                    AlbumPreviewActivity.startPreview(ActivityUtils.getTopActivity(), imageUrls, current);
                }
            }
        });
    }

    public void setImageUrls(List<String> imgs) {
        this.imageUrls = imgs;
    }
}
