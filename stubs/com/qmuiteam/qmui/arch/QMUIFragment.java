// Stand-in for QMUI arch (com.qmuiteam:arch, to match the served com.qmuiteam:qmui 2.0.1), which the registry does not serve:
// a fragment whose view comes from onCreateView(), and that can replace itself by the next page in its container
// with the pages' transition animations.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragment extends Fragment {

    /** Enter, exit, pop-enter and pop-exit animations of a page. */
    public static class TransitionConfig {
        public final int enter;
        public final int exit;
        public final int popenter;
        public final int popout;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }

    protected abstract View onCreateView();

    protected void onViewCreated(@NonNull View rootView) {
    }

    public TransitionConfig onFetchTransitionConfig() {
        return new TransitionConfig(0, 0, 0, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    private int containerId() {
        return getId();
    }

    public int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        return startFragmentAndDestroyCurrent(fragment, true);
    }

    /**
     * Shows the fragment in this page's place and drops this page: back skips it. With
     * useNewTransitionConfigWhenPop the pop animations are the new page's, else this page's.
     */
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        TransitionConfig newConfig = fragment.onFetchTransitionConfig();
        TransitionConfig popConfig = useNewTransitionConfigWhenPop ? newConfig : onFetchTransitionConfig();
        FragmentManager manager = getParentFragmentManager();
        return manager.beginTransaction()
                .setCustomAnimations(newConfig.enter, newConfig.exit, popConfig.popenter, popConfig.popout)
                .remove(this)
                .add(containerId(), fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /** Leaves this page: back to the page below, or closes the activity when this is the first. */
    private void popBackStack() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void onBackPressed() {
        popBackStack();
    }
}
