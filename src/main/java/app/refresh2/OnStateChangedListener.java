/*
 * Callback that receives the layout together with its previous and new refresh state whenever the
 * state changes.
 */
package app.refresh2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface OnStateChangedListener {
    void onStateChanged(SmartRefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
