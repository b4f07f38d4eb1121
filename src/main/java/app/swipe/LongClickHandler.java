/*
 * Long-click listener with two modes chosen at construction. Type 0 reports the holder's adapter
 * position to the LoadingStateView's item long-click listener and consumes the event. Type 1
 * returns whatever the provider's onItemLongClick says for the item.
 */
package app.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    /**
     * The holder and position arguments are ignored; the provider goes into data and the item into
     * target.
     */
    public LongClickHandler(BaseItemProvider provider, BaseViewHolder holder, Object item, int position) {
        type = 1;
        data = provider;
        target = item;
    }

    public LongClickHandler(LoadingStateView stateView, RecyclerView.ViewHolder data) {
        type = 0;
        target = stateView;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(type) {
            case 0:
                ((LoadingStateView)target).onItemLongClickListener.onItemLongClick(view, ((RecyclerView.ViewHolder)data).getAdapterPosition());
                break;
            default:
                return ((BaseItemProvider)data).onItemLongClick(target);
        }

        return true;
    }
}
