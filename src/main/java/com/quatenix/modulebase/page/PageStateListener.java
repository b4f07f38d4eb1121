package com.quatenix.modulebase.page;

import android.view.View;

/**
 * A page that shows loading, content, empty and error states in a multi-state view of type V.
 */
public interface PageStateListener<V extends View> extends multistate.MultiStateCallback {
    int getState();

    V getMultiStateView();

    void showLoading();

    void showContent();

    void showEmpty();

    void showError();

    void showError(Throwable throwable);

    void showCustomStateView(View customStateView);

    void setPageErrorHintText(String content);

    /** 错误页上的重试 */
    void onPageErrorRetry();
}
