/*
 * Holds one banner page's image view, looked up once when the holder is built so that binds need
 * no search.
 */
package app.home.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import java.util.Objects;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView image;

    public ImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_image);
        // A layout without item_image fails here.
        Objects.requireNonNull(findViewById);
        this.image = (SimpleDraweeView) findViewById;
    }
}
