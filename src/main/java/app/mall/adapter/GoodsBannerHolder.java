package app.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a banner page of up to three goods, each with an image, a label and a description; the
 * adapter that makes it sets the views.
 */
public final class GoodsBannerHolder extends RecyclerView.ViewHolder {

    public ImageView image1;
    public TextView label1;
    public TextView desc1;
    public ImageView image2;
    public TextView label2;
    public TextView desc2;
    public ImageView image3;
    public TextView label3;
    public TextView desc3;

    public GoodsBannerHolder(View itemView) {
        super(itemView);
    }
}
