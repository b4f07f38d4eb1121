/*
 * Defers a fragment's data load until its view exists and it is visible, then loads once per
 * created view. Visibility is set by onHiddenChanged, setUserVisibleHint and onResume. Each of
 * these and onViewCreated calls tryLoadData, which runs loadData only when all three flags allow
 * it.
 */
package app.video;

import android.os.Bundle;
import android.view.View;

import com.quatenix.modulebase.base.BaseSupportFragment;

public abstract class LazyLoadFragment extends BaseSupportFragment {

    public boolean isViewCreated;
    /**
     * Reset to true on each onViewCreated and cleared just before loadData, so a recreated view
     * loads again but repeated visibility changes do not.
     */
    public boolean needsLoad = true;
    public boolean isVisibleToUser;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read only when the bundle holds at least one entry.
        if (bundle != null && bundle.size() > 0) {
            readArguments(bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisibleToUser = true;
            tryLoadData();
        } else {
            isVisibleToUser = false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        needsLoad = true;
        // initViews runs before isViewCreated is set, so loadData never sees views that are not
        // set up. Example: a pager page built off-screen skips loading here and loads once
        // setUserVisibleHint(true) arrives.
        initViews(view);
        isViewCreated = true;
        tryLoadData();
    }

    public void readArguments(Bundle arguments) {
    }

    /**
     * A pager that resumes only its current page (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) never sends a visibility
     * hint, so the page counts as visible once resumed; a page a hint-sending pager keeps off screen does not.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isVisibleToUser = true;
            tryLoadData();
        }
    }

    public final void tryLoadData() {
        if (isViewCreated && isVisibleToUser && needsLoad) {
            needsLoad = false;
            loadData();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    public abstract void loadData();

    public abstract void initViews(View view);
}
