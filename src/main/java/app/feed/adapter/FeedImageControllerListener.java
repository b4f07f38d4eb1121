package app.feed.adapter;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.view.SimpleDraweeView;

import hierarchy.DrawableScaler;
import hierarchy.ImageHierarchy;

import listener.BaseControllerListener;

/**
 * 模板中图片/视频封面加载完成后，将第 0 层设为黑色背景.
 *
 */
public final class FeedImageControllerListener extends BaseControllerListener<Object> {
    /**
     * The view whose hierarchy is changed once an image finishes loading.
     */
    public final SimpleDraweeView view;

    public FeedImageControllerListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public void onFinalImageSet(
            String id,
            Object imageInfo,
            Animatable anim) {
        // Assumes the view holds an ImageHierarchy, as SVideoChildItemProvider sets before
        // attaching this listener; any other hierarchy fails the cast.
        ImageHierarchy hierarchy = (ImageHierarchy) this.view.getHierarchy();
        // The black layer is rounded with the hierarchy's own settings, so it lines up with the
        // rounded image.
        Drawable drawable = DrawableScaler.applyRounding(new ColorDrawable(Color.BLACK), hierarchy.roundingParams, hierarchy.resources);
        hierarchy.getLayer(0).setDrawable(drawable);
    }
}
