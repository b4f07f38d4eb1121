/*
 * Once Fresco sets the final image on a drawee view, this listener replaces that view's hierarchy
 * background with black. The replaced background is the colour drawable that
 * SVideoChildItemProvider builds.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * 模板中图片/视频封面加载完成后，将第 0 层设为黑色背景.
 *
 */
public final class FeedImageControllerListener extends BaseControllerListener<Object> {
    public final SimpleDraweeView view;

    public FeedImageControllerListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(
            String id,
            Object imageInfo,
            Animatable anim) {
        // The view holds the GenericDraweeHierarchy that SVideoChildItemProvider sets before
        // attaching this listener.
        GenericDraweeHierarchy hierarchy = this.view.getHierarchy();
        // This runs only on the final image. Intermediate images and failures are not overridden
        // here, so they keep the background as it was built.
        hierarchy.setBackgroundImage(new ColorDrawable(Color.BLACK));
    }
}
