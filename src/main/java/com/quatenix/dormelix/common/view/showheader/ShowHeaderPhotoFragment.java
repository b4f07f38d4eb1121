/*
 * Shows one image full screen: it zooms in from a given point on open and fades out before
 * leaving. newInstance packs the URL and the point into the arguments. threadDataInited reads them
 * back and loads the image through Fresco, hiding the spinner on success or failure. It then runs
 * a 300 ms scale-and-fade opening. Taps call closeWithAnimate only after that opening ends, and
 * closeWithAnimate fades the container out before calling backClick.
 */
package com.quatenix.dormelix.common.view.showheader;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class ShowHeaderPhotoFragment extends ProjectBaseFragment {

    /**
     * Fields are package-private so the generated ShowHeaderPhotoFragment_ViewBinding can assign
     * and clear them.
     */
    @BindView(R.id.image)
    PhotoDraweeView image;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.photo_header_id)
    FrameLayout photo_header_id;

    public static String TAG = ShowHeaderPhotoFragment.class.getName();

    /**
     * raw needs at least two entries. raw[0] and raw[1] become the zoom pivot, and a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static ShowHeaderPhotoFragment newInstance(String url, int[] raw) {
        ShowHeaderPhotoFragment info = new ShowHeaderPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putFloat("rx", (float) raw[0]);
        bundle.putFloat("ry", (float) raw[1]);
        info.setArguments(bundle);
        return info;
    }

    private String url;
    private float rawx;
    private float rawy;

    @Override
    protected int getContentLayout() {
        return R.layout.user_header_image;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // Skipped entirely when views are not bound, so then no image loads and no tap closes the
        // view.
        if (loading != null) {
            url = getArguments().getString("url");
            rawx = getArguments().getFloat("rx");
            rawy = getArguments().getFloat("ry");
            loading.setVisibility(View.VISIBLE);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                    .setUri(url);
            // Passing the current controller lets Fresco reuse it instead of discarding it.
            builder.setOldController(image.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            loading.setVisibility(View.GONE);
                            // Gives the zoomable view the decoded width and height so it can scale
                            // to them; skipped when no image info arrives.
                            if (imageInfo != null) {
                                image.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    });
            image.setController(builder.build());
            AnimationSet animationSet = new AnimationSet(true);
            // Scales from 0 to full size around the pixel offset (rawx, rawy) from the view's
            // top-left. For example, raw {100, 200} makes the image grow out of the point 100 px
            // right and 200 px down.
            ScaleAnimation scanAnim = new ScaleAnimation(0, 1, 0, 1, Animation.ABSOLUTE, rawx, Animation.ABSOLUTE, rawy);
            // The same alpha instance is also started on the container below, so both fade in
            // together.
            Animation alpha = new AlphaAnimation(0f, 1.0f);
            alpha.setDuration(300);
            animationSet.addAnimation(scanAnim);
            animationSet.addAnimation(alpha);
            // The set's duration also applies to both children, so each runs for 300 ms.
            animationSet.setDuration(300);
            animationSet.setFillAfter(true);
            image.startAnimation(animationSet);
            photo_header_id.startAnimation(alpha);

            // tap-to-close is only enabled once the opening animation has finished
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    image.setOnViewTapListener(new OnViewTapListener() {
                        @Override
                        public void onViewTap(View view, float x, float y) {
                            closeWithAnimate();
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    public void closeWithAnimate() {
        // After unbind this view is null, so nothing fades and backClick is never called.
        if (photo_header_id != null) {
            Animation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(300);
            photo_header_id.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // backClick runs only after the 300 ms fade has ended.
                    backClick();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
