/*
 * Builds on the state-page fragment by turning on the title bar, supplying a MultiStateView2 as
 * the state view and slide animations for fragment transitions, and handling title bar clicks.
 * Subclasses opt into EventBus by returning true from enableEventBus. Registration then happens in
 * onStart and unregistration in onDestroyView.
 */
package com.quatenix.modulebase.page;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.modulebase.R;
import com.qmuiteam.qmui.arch.QMUIFragment;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import titlebar.TitleBarDelegate;
import ui.titlebar.TitleBarListener;

public abstract class VBQMUIFragment<VB extends ViewBinding> extends StateQMUIFragment<VB> implements TitleBarListener {


    protected TitleBarDelegate titleBarDelegate;

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public boolean enableCreateTitleBar() {
        return true;
    }

    @Override
    public View onCreateMultiStateView() {
        // Each call returns a new state view instance.
        return new MultiStateView2(mActivity, null);
    }

    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        return new QMUIFragment.TransitionConfig(
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_right
        );
    }

    @Override
    protected MultiStateView2 getMultiStateView() {
        // The cast succeeds only while the wrapper's state view is a MultiStateView2, as
        // onCreateMultiStateView supplies. A subclass that returns another view type there must
        // also change this method.
        return (MultiStateView2) super.getMultiStateView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (enableEventBus()) {
            // onStart runs each time the page returns to the foreground, while unregistering
            // happens only in onDestroyView. The isRegistered check prevents a second register,
            // which EventBus rejects with an exception.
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
        super.onDestroyView();
    }

    @Override
    public TitleBarController onCreateTitleBarDelegate() {
        // Built lazily on first request and reused afterwards, so every call returns the same
        // delegate.
        if (titleBarDelegate == null) {
            titleBarDelegate = new TitleBarDelegate(this);
        }
        return titleBarDelegate;
    }

    @Override
    public void onTitleLeftBackImageViewClick(@Nullable View v) {
        // Hides the soft keyboard using the clicked view, then leaves the page through
        // onBackPressed.
        KeyboardUtils.hideSoftInput(v);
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
