/*
 * Turns a list of album models into square image cells for a grid. getView reuses or inflates a
 * cell, sizes it from the screen width and loads the model's big-image URL into it. The list
 * reference is kept as passed, so a caller that adds to it must then call notifyDataSetChanged().
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.content.Context;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.R;

import java.util.List;

public class AlbumGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<FishFarmAlbumModel> items;


    public AlbumGridViewAdapter(Context context, List<FishFarmAlbumModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public FishFarmAlbumModel getAlbum(int index) {
        return items.get(index);
    }

    @Override
    public Object getItem(int position) {
        return getAlbum(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order rather than identifying an
        // album.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused cell carries the holder that was stored in its tag when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast requires the adapter to be built with a FragmentActivity as its context; any
        // other Context throws ClassCastException here.
        DisplayMetrics dm = DensityUtil.getDisplayMetrics((FragmentActivity) context);
        final int margin = (int) context.getResources().getDimension(R.dimen.margin_10);
        // Two columns share the width left after three margins: with a 1080 px screen and a 30 px
        // margin, (1080 - 90) / 2 = 495 px for each side of the square.
        final int imageSize = (dm.widthPixels - (margin * 3)) / 2;

        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.iv_image.setLayoutParams(layoutParams);


        Uri uri = Uri.parse(getAlbum(position).getUrl_big());
        holder.iv_image.setImageURI(uri);


        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView iv_image;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
