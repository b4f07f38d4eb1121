/*
 * Holds a stroke-state label that GoodAtPickerAdapter assigns right after inflating the row.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.widget.StateStrokeTextView;

public final class StateTextHolder extends RecyclerView.ViewHolder {
    public StateTextHolder(View itemView) {
        super(itemView);
    }
    public StateStrokeTextView label;
}
