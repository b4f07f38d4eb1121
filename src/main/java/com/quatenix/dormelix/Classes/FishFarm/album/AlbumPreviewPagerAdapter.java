/*
 * Builds one page per album model for a swipeable photo preview. Each page inflates a layout
 * holding a loading spinner and a zoomable drawee, turns the model's available URL into a web or
 * file Uri, and loads it with Glide. The request listener, not the view target, puts the finished
 * drawable on screen and hides the spinner.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import me.relex.photodraweeview.PhotoDraweeView;
import com.quatenix.common.BasePagerAdapter;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;

import java.util.List;

public class AlbumPreviewPagerAdapter extends BasePagerAdapter<FishFarmAlbumModel> {

    private Context context;

    public AlbumPreviewPagerAdapter(Context context, List<FishFarmAlbumModel> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View createView(ViewGroup container, final int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_page_image, container, false);
        final ProgressBar loading = (ProgressBar) rootView.findViewById(R.id.loading);
        loading.setVisibility(View.VISIBLE);

        final PhotoDraweeView photoView = (PhotoDraweeView) rootView.findViewById(R.id.image);
        String preview_500 = dataList.get(position).getAvailableUrl();
        Uri url;
        // Strings starting with "http", including "https", are parsed as they are; any other
        // string is taken as a local path and given the file scheme.
        if (preview_500.startsWith("http")) {
            url = Uri.parse(preview_500);
        } else {
            url = new Uri.Builder()
                    .scheme("file")
                    .path(preview_500)
                    .build();
        }

        // RGB_565 is requested so each pixel takes two bytes instead of four, at the cost of
        // alpha; PNG is the format for bitmaps that Glide encodes into its cache.
        Glide.with(photoView)
                .load(url)
                .apply(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565)
                        .encodeFormat(Bitmap.CompressFormat.PNG))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        loading.setVisibility(View.GONE);
                        photoView.setImageDrawable(resource);

                        // Returning true tells Glide the resource is already handled, so the
                        // target does not set it; that is why setImageDrawable is called by hand
                        // just above.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide pass the failure on to the target as usual.
                        return false;
                    }
                })
                .into(photoView);

        return rootView;
    }

}
