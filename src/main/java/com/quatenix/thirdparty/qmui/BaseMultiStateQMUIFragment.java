/*
 * Builds its page through a PageLayoutDelegate around a lazily created MultiStateView2, offering
 * loading, content, empty, error and custom states plus a retry path. onCreateView gets the
 * delegate from onCreatePageProvider and takes its root view. When the hook allows it and a title
 * bar view exists, it also attaches a TitleBarDelegate. The show methods and setPageErrorHintText
 * forward to the state view only once it exists, and the error view's retry button leads to
 * onPageErrorRetry. When enableEventBus returns true, registration follows onStart and
 * onDestroyView.
 */
package com.quatenix.thirdparty.qmui;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.MultiStateController;
import com.quatenix.modulebase.page.MultiStateView2;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import pagelayout.PageLayoutDelegate;
import titlebar.OnTitleBarClickListener;
import titlebar.TitleBarDelegate;

/**
 * 包装了布局的 fragment 基类
 * <p>
 * 统一了加载状态：加载失败 重试-加载中-没有数据
 */
public abstract class BaseMultiStateQMUIFragment
        extends BaseQMUIFragment
        implements MultiStateController<MultiStateView2>, OnTitleBarClickListener {

    protected View rootView;
    protected TitleBarDelegate titleBarDelegate;
    private PageLayoutDelegate mPageLayoutDelegate;

    private MultiStateView2 mMultiStateView;

    protected boolean enableInitTitleBarDelagate() {
        return true;
    }

    protected PageLayoutDelegate onCreatePageProvider() {
        // Calling getMultiStateView here creates the state view on first use. Building the
        // delegate is therefore what lets the null-checked show methods below take effect.
        PageLayoutDelegate delegate = new PageLayoutDelegate(getActivity(), this, getMultiStateView());
        return delegate;
    }

    @Override
    public boolean enableWrapperMultiStateView() {
        return true;
    }

    public MultiStateView2 createMultiStateView() {
        mMultiStateView = (MultiStateView2)
                LayoutInflater.from(getActivity()).inflate(com.quatenix.dormelix.R.layout.layout_multistate2, null);
        // A retry tap calls onPageErrorRetry, which does nothing until a subclass overrides it.
        mMultiStateView.setPageErrorRetryListener(v -> onPageErrorRetry());
        return mMultiStateView;
    }

    @Override
    public MultiStateView2 getMultiStateView() {
        if (mMultiStateView == null) {
            mMultiStateView = createMultiStateView();
        }
        return mMultiStateView;
    }

    /**
     * 状态页类型
     */
    @Override
    public int getState() {
        // Reads the field rather than calling getMultiStateView, so asking for the state never
        // creates the view. It returns 0 until the view exists.
        if (mMultiStateView != null) {
            return mMultiStateView.getState();
        }
        return 0;
    }

    /**
     * 接收事件
     * 示例：EventBus.getDefault().register(this);
     */
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        // Like the other show methods, this checks the field directly. Before onCreatePageProvider
        // has run it does nothing, rather than creating a state view.
        if (mMultiStateView != null) mMultiStateView.showLoading();
    }

    @Override
    public void showContent() {
        if (mMultiStateView != null) mMultiStateView.showContent();
    }

    @Override
    public void showEmpty() {
        if (mMultiStateView != null) mMultiStateView.showEmpty();
    }

    @Override
    public void showError() {
        if (mMultiStateView != null) mMultiStateView.showError();
    }

    @Override
    public void showError(Throwable error) {
        if (mMultiStateView != null) mMultiStateView.showError(error);
    }

    @Override
    public void showCustomStateView(View customView) {
        if (mMultiStateView != null) mMultiStateView.showCustomStateView(customView);
    }

    @Override
    public void setPageErrorHintText(String hintText) {
        if (mMultiStateView != null) mMultiStateView.setErrorText(hintText);
    }

    @Override
    public void onPageErrorRetry() {

    }

    @Override
    protected View onCreateView() {
        mPageLayoutDelegate = onCreatePageProvider();
        rootView = mPageLayoutDelegate.getRootView();

        // titleBarDelegate stays null when the hook returns false or the page delegate has no
        // title bar view. Subclasses that use it must check for null.
        if (enableInitTitleBarDelagate() && mPageLayoutDelegate.getTitleBarView() != null) {
            titleBarDelegate = new TitleBarDelegate(mPageLayoutDelegate.getTitleBarView(), this);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (enableEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        if (getMultiStateView() != null) {
            // Marks the state view inactive before the base class tears down the view hierarchy.
            getMultiStateView().setActive(false);
        }

        super.onDestroyView();
    }

    @Override
    public void onTitleLeftBackImageViewClick(@Nullable View v) {
        // Hides the keyboard using the page root rather than the clicked view, then goes back.
        KeyboardUtils.hideSoftInput(rootView);
        onBackPressed();
    }

    @Override
    public void onTitleRightTextViewClick(@Nullable View v) {

    }

    @Override
    public void onTitleR1BadgeImageViewClick(@Nullable View v) {

    }

    @Override
    public void onTitleR2BadgeImageViewClick(@Nullable View v) {

    }
}
