/*
 * Holds one text label. ProfileInfoAdapter sets it when its viewType is not 0.
 */
package profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GoodAtLabelHolder extends RecyclerView.ViewHolder {
    public GoodAtLabelHolder(View itemView) {
        super(itemView);
    }
    public TextView labelView;
}
