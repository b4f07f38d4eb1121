/*
 * Holds four public view slots for a RecyclerView row: an image, a banner title view, and price
 * and title texts. The constructor only passes itemView to the base, so all four start null.
 */
package app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.ui.local.view.BannerTitleView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

/**
 * Banner ViewHolder
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeViewEx image;
    public BannerTitleView banner;
    public TextView priceText;
    public TextView titleText;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

}
