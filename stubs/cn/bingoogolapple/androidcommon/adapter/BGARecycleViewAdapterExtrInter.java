/*
 * Stand-in, beside the BGAAdapter stand-in, for the extra row types of the app's copy of that library: an object
 * that a BGARecyclerViewAdapter hands its typed rows (setAdapterExtra): their view type from the row's type
 * value, their holders and their binding. Written from its one subclass (HomeListViewAdapterExtra).
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class BGARecycleViewAdapterExtrInter<M> {
    protected final Context context;
    protected final BGARecyclerViewAdapter<M> adapter;

    public BGARecycleViewAdapterExtrInter(Context context, BGARecyclerViewAdapter<M> adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** The view type of the row at position whose type value is type. */
    public abstract int a(int position, String type);

    /** A holder for a row of that view type. */
    public abstract BGARecyclerViewHolder a(ViewGroup parent, int viewType);

    /** Binds a typed row; helpers holds the helper last bound at each position. */
    public abstract void a(BGARecyclerViewHolder holder, int position, Map<Integer, BGAViewHolderHelper> helpers);

    /** A tap on a typed row. */
    public abstract void a(View itemView, int position);

    /** The model at position. */
    public M a(int position) {
        return adapter.mData.get(position);
    }
}
