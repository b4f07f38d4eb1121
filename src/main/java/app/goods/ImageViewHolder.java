/*
 * Holds one public SimpleDraweeViewEx slot for a RecyclerView row. The constructor leaves it
 * unset.
 */
package app.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeViewEx image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }

}
