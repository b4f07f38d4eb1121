/*
 * Wraps the content view built by the parent fragment inside a StatePageWrapper, which receives
 * this fragment as its StatePageConfig. The defaults answered here are no title bar, no custom
 * state view, a white background and wrapping enabled, and subclasses override them. The wrapper
 * is created in onCreateView, so getMultiStateView can only be used after the view has been
 * created.
 */
package com.quatenix.modulebase.page;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quatenix.modulebase.base.BaseQMUIFragment;

public abstract class StateQMUIFragment<VB extends ViewBinding> extends BaseQMUIFragment<VB> implements StatePageConfig {
    private StatePageWrapper mStatePageWrapper;

    @Override
    public boolean enableCreateTitleBar() {
        return false;
    }

    @Override
    public View onCreateMultiStateView() {
        return null;
    }

    @Override
    public ColorDrawable getBackgroundColor() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public TitleBarController onCreateTitleBarDelegate() {
        return null;
    }

    @Override
    protected View onCreateView() {
        mStatePageWrapper = new StatePageWrapper(this);
        View contentView = super.onCreateView();
        return mStatePageWrapper.wrap(contentView);
    }

    @Override
    public boolean enableWrapperMultiStateView() {
        return true;
    }

    /**
     * Reads through mStatePageWrapper, which is null until onCreateView has run.
     */
    protected MultiStateController getMultiStateView() {
        return mStatePageWrapper.getMultiStateView();
    }

}
