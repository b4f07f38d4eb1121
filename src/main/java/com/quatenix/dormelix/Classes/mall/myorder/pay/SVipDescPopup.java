/*
 * Popup that stacks images vertically, each stretched to the container's width at its own aspect
 * ratio, with a close button that dismisses it. The constructor stores the image list before
 * setting the content view. initViews waits for the container's first layout to learn its width,
 * and loadImages then adds one ImageView per image with usable dimensions.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.model.ImageInfoModel;
import com.quatenix.dormelix.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SVipDescPopup extends BasePopupWindow {

    private LinearLayout imageContainer;

    private List<ImageInfoModel> images;


    public SVipDescPopup(Context context, List<ImageInfoModel> images) {
        super(context);
        this.images = images;
        setContentView(R.layout.svip_desc_popup_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);

        initViews();
    }

    private void loadImages(int imageWidth) {
        // Clears the container so a repeated call does not duplicate images.
        imageContainer.removeAllViews();
        for (ImageInfoModel imageInfoModel : images) {
            // Width and height must be positive integers with no leading zero; entries failing
            // either check are skipped, which also rules out dividing by zero below.
            if (!RegexUtils.isMatch("^[1-9]\\d*$", imageInfoModel.width)) continue;
            if (!RegexUtils.isMatch("^[1-9]\\d*$", imageInfoModel.height)) continue;
            int width = Integer.parseInt(imageInfoModel.width);
            int height = Integer.parseInt(imageInfoModel.height);

            ImageView imageView;
            // The height keeps the image's ratio at the container's width. Example: a 750×1500
            // image in a 375-pixel container gets 1500/750 × 375 = 750 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((float) height / width) * imageWidth));
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);//自由拉伸，填充控件
            imageContainer.addView(imageView, layoutParams);
            ImageLoader.loadImage(imageView, imageInfoModel.url);
        }
    }

    private void initViews() {
        imageContainer = (LinearLayout) findViewById(R.id.ll_image_container);
        // Before layout the container's width is 0, so images wait for the first layout pass. The
        // listener removes itself so they are loaded only once.
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int containerWidth = imageContainer.getWidth();
                loadImages(containerWidth);
            }
        });
        findViewById(R.id.stv_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
