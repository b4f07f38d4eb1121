package com.quatenix.dormelix.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.modulebase.base.BaseSupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * A page made up as BaseSupportFragment makes it (title, content layout, multi-state view) that
 * loads its data lazily: initVariables reads its state on create, onViewCreatedInit sets up the
 * views, and initData runs once a view exists and the page is first shown to the user.
 */
public abstract class BaseLazyFragment extends BaseSupportFragment {

    private boolean isViewCreated;
    private boolean isDataInited;

    protected void initVariables(Bundle savedInstanceState) {
    }

    protected void onViewCreatedInit(View rootView, @Nullable Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onViewCreatedInit(view, savedInstanceState);
        isViewCreated = true;
        tryInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryInitData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryInitData();
    }

    /** initData runs once per view, when the view exists and the page is resumed and shown. */
    private void tryInitData() {
        if (isViewCreated && !isDataInited && isResumed() && !isHidden() && getUserVisibleHint()) {
            isDataInited = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataInited = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
