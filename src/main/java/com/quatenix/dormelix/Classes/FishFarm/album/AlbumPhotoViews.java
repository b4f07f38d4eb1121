package com.quatenix.dormelix.Classes.FishFarm.album;

import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the spinner and image of one pager page so the load callback can update both.
 */
public final class AlbumPhotoViews {
    public final ProgressBar progressBar;
    public final PhotoView photoView;

    public AlbumPhotoViews(ProgressBar progressBar, PhotoView photoView) {
        this.progressBar = progressBar;
        this.photoView = photoView;
    }
}
