/*
 * A Glide request listener bound to one pager page. When the image loads, it hides that page's
 * spinner and puts the drawable into the zoomable PhotoDraweeView. It holds the two views, so each
 * page needs its own instance.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import me.relex.photodraweeview.PhotoDraweeView;

public final class AlbumPhotoViews implements RequestListener<Drawable> {
    /**
     * The spinner of the page this listener belongs to.
     */
    public final ProgressBar progressBar;
    /**
     * The view that receives the loaded drawable.
     */
    public final PhotoDraweeView photoView;

    public AlbumPhotoViews(ProgressBar progressBar, PhotoDraweeView photoView) {
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    /** Sets the image and hides the spinner itself, so Glide does not set it again (true). */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        photoView.setImageDrawable(resource);
        return true;
    }

    /** Glide's own failure handling runs; the spinner stays. */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
