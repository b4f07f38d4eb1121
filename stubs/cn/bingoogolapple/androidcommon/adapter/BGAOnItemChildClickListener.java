/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) child-click listener, in the form the app's
 * callers use: the served 1.2.0 AAR is built on the old support library, which this AndroidX app cannot host.
 * Written from the callers.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;

public interface BGAOnItemChildClickListener {
    default void onItemChildClick(View childView, int position) {
    }
}
