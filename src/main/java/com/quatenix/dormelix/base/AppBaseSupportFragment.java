/*
 * Adds a shared title bar and a multi-state page view (content, loading, empty, error, custom) to
 * the pages built by BaseSupportFragment, by overriding its addMultiStateView and getTitleView
 * hooks. Every show and set call goes through to the multi-state view and does nothing while that
 * view is null. A retry tap on the error view calls onPageErrorRetry. Title-bar clicks come back
 * through the TitleBarListener methods. After the base view is created, onCreateView passes it to
 * replaceButterKnifeBindView, and onViewCreated then calls the subclass's onCreateViewInit.
 */
package com.quatenix.dormelix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.base.BaseSupportFragment;
import com.quatenix.modulebase.page.MultiStateView2;
import com.quatenix.modulebase.page.PageStateListener;
import com.quatenix.modulebase.util.ExceptionUtils;

import ui.titlebar.CommonTitleBar;
import ui.titlebar.TitleBarListener;

import org.jetbrains.annotations.NotNull;

public abstract class AppBaseSupportFragment extends BaseSupportFragment implements View.OnClickListener, TitleBarListener, PageStateListener<MultiStateView2> {

    /**
     * Null until getTitleView runs. Subclasses reach it directly or through getTitlebarDelegate.
     */
    protected CommonTitleBar titleBarDelegate;
    /**
     * Set only in addMultiStateView. Until then, every state method below does nothing and
     * getState returns 0.
     */
    private MultiStateView2 multiStateView;

    @Override
    protected void addMultiStateView(LayoutInflater inflater, ViewGroup view, RelativeLayout.LayoutParams layoutParams) {
        // The view is inflated with attachToRoot false so that the addView call below can attach
        // it with the caller's layoutParams.
        this.multiStateView = (MultiStateView2) inflater.inflate(R.layout.layout_multistate2, view, false);
        // The retry click is sent to onPageErrorRetry, so subclasses change retry behaviour by
        // overriding that method, not by replacing this listener.
        this.multiStateView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageErrorRetry();
            }
        });
        view.addView(this.multiStateView, layoutParams);
    }

    @Override
    public int getState() {
        return multiStateView != null ? multiStateView.getState() : 0;
    }

    @Override
    protected View getTitleView(LayoutInflater inflater, ViewGroup parent) {
        View titBarView = inflater.inflate(R.layout.app_titlebar_layout, parent, false);
        // The title bar gets this fragment as its listener, so its clicks arrive at the
        // onTitle...Click methods below.
        titleBarDelegate = new CommonTitleBar(titBarView, this);
        return titBarView;
    }

    public CommonTitleBar getTitlebarDelegate() {
        return titleBarDelegate;
    }

    /** Looks a view up in this page's view; null before the view is created. */
    public <T extends View> T findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /**
     * 统一点击处理
     */
    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick skips CommonUtils.handleClick unless it calls super.
        CommonUtils.handleClick();
    }

    protected abstract void onCreateViewInit(View view, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The hook gets the root view only after super has built it. Its default body is empty.
        replaceButterKnifeBindView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (multiStateView != null) {
            // Turns off the loading animation as the page's view is torn down. The field keeps its
            // reference.
            multiStateView.setLoadingAnimation(false);
        }
    }

    protected void replaceButterKnifeBindView(View rootView) {

    }

    @Override
    public void onPageErrorRetry() {
        // By default, retry only switches to the loading state. A subclass that wants retry to
        // fetch data again does so in its override.
        showLoading();
    }

    @Override
    public void onTitleLeftBackImageViewClick(@NotNull View v) {
        // Hides the soft keyboard attached to this page's view, then hands the tap to the host
        // activity's back handling.
        KeyboardUtils.hideSoftInput(getView());
        _mActivity.onBackPressed();
    }

    /**
     * This handler and the two right-side handlers after it are empty defaults for subclasses to
     * override.
     */
    @Override
    public void onTitleR1BadgeImageViewClick(View v) {

    }

    @Override
    public void onTitleR2BadgeImageViewClick(View v) {

    }

    @Override
    public void onTitleRightTextViewClick(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the subclass's setup sees the fully built view.
        onCreateViewInit(view, savedInstanceState);
    }

    protected void setPageEmptyHintText(String content) {
        if (multiStateView != null) {
            multiStateView.setEmptyText(content);
        }
    }

    protected void setPageEmptyViewIcon(@DrawableRes int iconRes) {
        if (multiStateView != null) {
            multiStateView.setEmptyIcon(iconRes);
        }
    }

    @Override
    public void setPageErrorHintText(String content) {
        if (multiStateView != null) {
            multiStateView.setErrorText(content);
        }
    }

    @Override
    public void showContent() {
        if (multiStateView != null) {
            multiStateView.showContent();
        }
    }

    @Override
    public void showCustomStateView(View customStateView) {
        if (multiStateView != null) {
            multiStateView.showCustomView(customStateView);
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
    public void showLoading() {
        if (multiStateView != null) {
            multiStateView.showLoading();
        }
    }

    @Override
    public MultiStateView2 getMultiStateView() {
        return multiStateView;
    }

    @Override
    public void showError(Throwable throwable) {
        if (multiStateView != null) {
            // The message from the throwable is set before the error state is shown, so it appears
            // together with the error view.
            multiStateView.setErrorText(ExceptionUtils.getErrorMessage(throwable));
            multiStateView.showError();
        }
    }
}
