package com.welrinix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A TitleBarFragment whose content is built only when the page is first shown: onCreateView hands
 * back a frame, which onCreateViewLazy fills at once when the page is visible to the user, else the
 * first time the fragment is resumed while visible (a pager page once it is selected).
 */
public class LazyFragment extends TitleBarFragment {
    private boolean isInit = false;
    private boolean isStart = false;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        isInit = false;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(layout);
        // A page already in sight (hosted straight in its activity, or a pager's shown page) is
        // built at once, so its views are bound by onActivityCreated.
        if (getUserVisibleHint()) {
            initLazy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            if (!isInit && layout != null) {
                initLazy();
                onResumeLazy();
            }
            startLazy();
        } else if (!isVisibleToUser) {
            stopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit && layout != null && getUserVisibleHint()) {
            initLazy();
        }
        if (isInit) {
            onResumeLazy();
            if (getUserVisibleHint()) {
                startLazy();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
        stopLazy();
    }

    /** false marks the page as not built, so it is built again when it next comes into sight. */
    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }

    private void initLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    /** The built page comes into sight: resumed while visible, or selected while resumed. */
    private void startLazy() {
        if (isInit && !isStart) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    private void stopLazy() {
        if (isStart) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        layout = null;
        super.onDestroyView();
    }

    /**
     * The lazily built content goes into the frame given out by onCreateView; before that frame
     * exists the view becomes the content itself.
     */
    @Override
    public void setContentView(View view) {
        if (layout == null || view == layout) {
            super.setContentView(view);
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        layout.removeAllViews();
        layout.addView(view);
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }
}
