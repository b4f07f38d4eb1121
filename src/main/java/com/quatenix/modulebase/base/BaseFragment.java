/*
 * Base for fragments whose view is a RelativeLayout root inflated from a shared layout. An
 * optional title view is pinned to the top, and the subclass's content layout sits below it, or at
 * the top when there is no title. onCreateView then passes the same content params to
 * addMultiStateView so subclasses can add more views. Subclasses returning true from
 * enableEventBus are registered with the default EventBus in onCreate, re-registered for each new
 * view and unregistered in onDestroyView.
 */
package com.quatenix.modulebase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quatenix.modulebase.R;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public abstract class BaseFragment extends Fragment {

    private RelativeLayout rootView;
    private View titleView;

    protected abstract int getLayoutResId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean enableEventBus = enableEventBus();
        if (enableEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        boolean enableEventBus = enableEventBus();
        if (enableEventBus) {
            // Unregistering on view destruction rather than in onDestroy means a fragment kept
            // without its view gets no events; a new onCreateView registers it again.
            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed when the view is recreated after onDestroyView unregistered. The check skips a
        // second registration on the first pass, which EventBus rejects.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        final int baseFragmentLayoutId = R.layout.core_basefragment_layout;

        rootView = (RelativeLayout) inflater.inflate(baseFragmentLayoutId, container, false);

        titleView = getTitleView(inflater, rootView);
        // -1 marks "no title". A title view without an id returns View.NO_ID, which is also -1, so
        // content is then aligned to the parent top as well.
        int id = -1;
        if (titleView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            id = titleView.getId();

            rootView.addView(titleView, layoutParams);
        }

        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (id == -1) {
            contentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            contentParams.addRule(RelativeLayout.BELOW, id);
        }

        // A non-positive layout id skips content inflation, leaving addMultiStateView to supply
        // the content.
        if (getLayoutResId() > 0) {
            View container1 = inflater.inflate(getLayoutResId(), rootView, false);
            rootView.addView(container1, contentParams);
        }

        addMultiStateView(inflater, rootView, contentParams);
        return rootView;
    }

    /**
     * Searches the root built in onCreateView, so it only works after that call. The cast to T is
     * unchecked, and a mismatched type fails at the caller.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    protected RelativeLayout getRootView() {
        return rootView;
    }

    protected View getTitleView() {
        return titleView;
    }

    protected abstract View getTitleView(LayoutInflater inflater, ViewGroup container);

    protected boolean enableEventBus() {
        return false;
    }

    public void hideTitleView() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    protected void addMultiStateView(LayoutInflater inflater, ViewGroup rootView, RelativeLayout.LayoutParams layoutParams) {

    }
}
