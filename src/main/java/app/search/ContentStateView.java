/*
 * Adapts a multi-state view to MultiStateCallback by mapping each of its four calls to the
 * matching ViewState. Every call casts the target to StateLayoutManager, so a target of any other
 * type throws ClassCastException on its first state change.
 */
package app.search;

import com.quatenix.modulebase.pagev2.StateLayoutManager;

import multistate.MultiStateCallback;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

public final class ContentStateView implements MultiStateCallback {
    public final MultiStateView3 target;

    public ContentStateView(MultiStateView3 target) {
        // A null target fails at construction rather than on the first state change.
        target.getClass();
        this.target = target;
    }

    @Override
    public final void showLoading() {
        ((StateLayoutManager) this.target).applyState(ViewState.LOADING);
    }

    @Override
    public final void showContent() {
        ((StateLayoutManager) this.target).applyState(ViewState.CONTENT);
    }

    @Override
    public final void showError() {
        ((StateLayoutManager) this.target).applyState(ViewState.ERROR);
    }

    @Override
    public final void showEmpty() {
        ((StateLayoutManager) this.target).applyState(ViewState.EMPTY);
    }
}
