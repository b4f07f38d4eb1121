/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) RecyclerView holder, on AndroidX's RecyclerView (the
 * served 1.2.0 is on the old support library): holds the row's helper (getViewHolderHelper()) and reports row clicks with the
 * row's adapter position. Written from the app's callers.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BGARecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final Context mContext;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(Context context, View itemView, BGAOnRVItemClickListener onRVItemClickListener, Object onRVItemLongClickListener) {
        super(itemView);
        mContext = context;
        mOnRVItemClickListener = onRVItemClickListener;
        itemView.setOnClickListener(this);
        mViewHolderHelper = new BGAViewHolderHelper(itemView instanceof ViewGroup ? (ViewGroup) itemView : null, itemView);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }

    @Override
    public void onClick(View v) {
        if (mOnRVItemClickListener != null) {
            mOnRVItemClickListener.onRVItemClick(v, getAdapterPosition());
        }
    }
}
