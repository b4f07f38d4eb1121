/*
 * Row holder for a popup list that caches child views by id and toggles the row's divider.
 */
package app.popup;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

public final class PopItemViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> viewCache = new SparseArray<>();
    public final View rootView;

    public PopItemViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    /**
     * Looks each id up once and keeps the result; a lookup that finds nothing stores null, and
     * since null reads as a miss, that id is searched again on every call.
     */
    public final View getView(int id) {
        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            cachedView = this.rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    /**
     * Only VISIBLE, INVISIBLE and GONE are applied to the divider; any other value returns without
     * changing it.
     */
    public final void setDividerVisibility(int visibility) {
        if (visibility != View.VISIBLE) {
            if (visibility == View.INVISIBLE) {
                getView(R.id.pop_item_divider).setVisibility(View.INVISIBLE);
                return;
            } else {
                if (visibility != View.GONE) {
                    return;
                }
                getView(R.id.pop_item_divider).setVisibility(View.GONE);
                return;
            }
        }
        getView(R.id.pop_item_divider).setVisibility(View.VISIBLE);
    }
}
