/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) row-click listener of a RecyclerView adapter, in the
 * form the app's callers implement (the served 1.2.0 is on the old support library).
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(View itemView, int position);
}
