/*
 * Lazy-loading fragment base that adds a multi-state page view to the container and forwards the
 * loading, content, empty, error and custom-state calls to it. Every forwarder checks for null, so
 * calls made before addMultiStateView has run do nothing, and getState then returns 0. A tap on
 * the error view's retry calls onPageErrorRetry, which by default only shows the loading state;
 * subclasses can override it. getTitleView returns null, so there is no title view.
 */
package com.quatenix.dormelix.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.PageStateListener;
import com.quatenix.modulebase.util.ExceptionUtils;
import com.quatenix.modulebase.page.MultiStateView2;

public abstract class BaseMultiLazyRxFragment extends BaseLazyFragment implements PageStateListener<MultiStateView2> {

    protected MultiStateView2 multiStateView;

    @Override
    protected View getTitleView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void addMultiStateView(LayoutInflater inflater, ViewGroup container, RelativeLayout.LayoutParams params) {
        // The view is inflated unattached and then added with the caller's params, so those params
        // replace the ones built from the layout's root attributes.
        multiStateView = (MultiStateView2) inflater.inflate(R.layout.layout_multistate2, container, false);
        multiStateView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPageErrorRetry();
            }
        });

        container.addView(multiStateView, params);
    }

    @Override
    public void onDestroyView() {
        // Stops the loading animation once the view is torn down; the field itself is kept, so it
        // still refers to the old view afterwards.
        super.onDestroyView();
        if (multiStateView != null) {
            multiStateView.setLoadingAnimation(false);
        }
    }

    @Override
    public void onPageErrorRetry() {
        showLoading();
    }

    @Override
    public void setPageErrorHintText(String t) {

    }

    @Override
    public void showContent() {
        if (multiStateView != null) {
            multiStateView.showContent();
        }
    }

    @Override
    public void showCustomStateView(View view) {
        if (multiStateView != null) {
            multiStateView.showCustomView(view);
        }
    }

    @Override
    public void showEmpty() {
        if (multiStateView != null) {
            multiStateView.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (multiStateView != null) {
            multiStateView.showError();
        }
    }

    @Override
    public void showError(Throwable ex) {
        if (multiStateView != null) {
            multiStateView.setErrorText(ExceptionUtils.getErrorMessage(ex));
            multiStateView.showError();
        }
    }

    @Override
    public void showLoading() {
        if (multiStateView != null) {
            multiStateView.showLoading();
        }
    }

    @Override
    public int getState() {
        return multiStateView != null ? multiStateView.getState() : 0;
    }

    @Override
    public MultiStateView2 getMultiStateView() {
        return multiStateView;
    }
}
