/*
 * Builds one zoomable image page for each album item in a view pager. Each page inflates a layout,
 * shows a loading spinner, turns the item's URL into a Uri and hands loading to Glide. An
 * AlbumPhotoViews listener hides the spinner once the image arrives. Items come from the parent
 * pager adapter's list and are read as FishFarmAlbumModel.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import me.relex.photodraweeview.PhotoDraweeView;
import com.quatenix.common.ViewListPagerAdapter;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;

import java.util.List;

public final class AlbumImagePagerAdapter extends ViewListPagerAdapter {
    /**
     * The context used to inflate every page.
     */
    public final AppCompatActivity activity;

    public AlbumImagePagerAdapter(AppCompatActivity activity, List items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    public final View createView(ViewGroup container, int position) {
        // The page is inflated without being attached to the container, and the unattached view is
        // what this method returns.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_page_image, container, false);
        ProgressBar progressBar = view.findViewById(R.id.loading);
        // The spinner is set visible on every new page, and only a successful load hides it again.
        progressBar.setVisibility(View.VISIBLE);
        PhotoDraweeView photoView = view.findViewById(R.id.image);

        // Every entry in items must be a FishFarmAlbumModel, or this cast throws
        // ClassCastException.
        String url = ((FishFarmAlbumModel) items.get(position)).getAvailableUrl();
        Uri uri;
        // Anything beginning with "http", which includes "https", is parsed as a remote address.
        // Any other string is treated as a local path, so "/sdcard/a.jpg" is built into a Uri with
        // the file scheme.
        if (url.startsWith("http")) {
            uri = Uri.parse(url);
        } else {
            uri = new android.net.Uri.Builder()
                    .scheme("file")
                    .path(url)
                    .build();
        }
        // Loads in RGB_565 to halve memory per pixel compared with ARGB_8888, which matters for
        // large photos in a pager.
        // The AlbumPhotoViews listener gets the spinner and view so it can react to the load
        // result.
        Glide.with(photoView)
                .load(uri)
                .apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .encodeFormat(Bitmap.CompressFormat.PNG))
                .listener(new AlbumPhotoViews(progressBar, photoView))
                .into(photoView);
        return view;
    }
}
