/*
 * Holds one dashed, colored tag view. ProfileTagAdapter assigns it after inflation, not in the
 * constructor.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.widget.ColorDashTextView;

public final class ColorTagHolder extends RecyclerView.ViewHolder {
    public ColorTagHolder(View itemView) {
        super(itemView);
    }

    public ColorDashTextView tagView;
}
