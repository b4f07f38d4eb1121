/*
 * Row holder for key/value lines. ProfileInfoAdapter sets both views after inflating; the
 * constructor leaves them null.
 */
package profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AboutHolder extends RecyclerView.ViewHolder {
    public AboutHolder(View itemView) {
        super(itemView);
    }
    public TextView keyView;
    public TextView valueView;
}
