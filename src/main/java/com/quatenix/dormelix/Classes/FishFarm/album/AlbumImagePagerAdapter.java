package com.quatenix.dormelix.Classes.FishFarm.album;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import c5.h_2;

import com.bumptech.glide.l_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.quatenix.common.ViewListPagerAdapter;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;

import java.util.List;

import q4.q_2;

public final class AlbumImagePagerAdapter extends ViewListPagerAdapter {
    public final AppCompatActivity activity;

    public AlbumImagePagerAdapter(AppCompatActivity activity, List items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    public final View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_page_image, container, false);
        ProgressBar progressBar = view.findViewById(R.id.loading);
        progressBar.setVisibility(View.VISIBLE);
        PhotoView photoView = view.findViewById(R.id.image);

        String url = ((FishFarmAlbumModel) items.get(position)).getAvailableUrl();
        Uri uri;
        // Remote urls are used as given; anything else is treated as a local file path.
        if (url.startsWith("http")) {
            uri = Uri.parse(url);
        } else {
            uri = new android.net.Uri.Builder()
                    .scheme("file")
                    .path(url)
                    .build();
        }
        l_2 requestBuilder = com.bumptech.glide.b_2.f(photoView).p(uri);
        h4.b_2 decodeFormat = h4.b_2.PREFER_RGB_565;
        y4.a_2 options = new y4.f_2();
        // Loads in RGB_565 to halve memory per pixel compared with ARGB_8888, which matters for
        // large photos in a pager.
        h_2.b(decodeFormat);
        y4.a_2 decodeOptions = (y4.f_2) options.w(q_2.f, decodeFormat).w(u4.g.a, decodeFormat);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // The AlbumPhotoViews listener gets the spinner and view so it can react to the load
        // result.
        requestBuilder.I_2(decodeOptions.i()).O(new AlbumPhotoViews(progressBar, photoView)).M(photoView);
        return view;
    }
}
