/*
 * Holds the five views of one saved-location row. The constructor only stores the root view.
 * LocationListAdapter.onCreateViewHolder fills each field right after construction, so a holder
 * made any other way has null fields.
 */
package weather2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;

public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public ShapeConstraintLayout itemShape;
    public TextView             cityName;
    public View                 divider;
    public TextView             tempText;
    public ImageView            weatherIcon;

    public LocationViewHolder(View view) {
        super(view);
    }
}
