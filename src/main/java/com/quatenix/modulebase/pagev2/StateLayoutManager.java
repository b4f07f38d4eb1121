/*
 * Wraps a content view in a StateLayout and controls which of four ViewStates it shows: content,
 * loading, empty or error. It implements MultiStateView3 by forwarding each interface method to a
 * public worker. createStateLayout must run first, because until then showing states, setting
 * layouts and binding clicks change nothing and getState reports CONTENT. When the layout enters a
 * state, its handlers call dispatchState, which calls the listener directly or launches a
 * coroutine once a lifecycle scope is known. Click listeners are stored per state and view id and
 * reattached by applyState.
 */
package com.quatenix.modulebase.pagev2;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.drake.statelayout.StateChangedHandler;
import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.quatenix.dormelix.R;
import multistate.MultiStateListener;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

public final class StateLayoutManager implements MultiStateView3 {
    /**
     * Called by dispatchState when no coroutine scope is set; stays null until setCallback runs.
     */
    public MultiStateListener stateListener;
    /**
     * Null until createStateLayout runs; each method that calls into it checks for null first and
     * skips its work if so.
     */
    public StateLayout stateLayout;
    /**
     * setCallback looks it up only while it is still null; once set, dispatchState always goes
     * through a coroutine instead of calling the listener directly.
     */
    public LifecycleCoroutineScopeImpl coroutineScope;
    /**
     * Raw list of Triples holding a ViewState, a view id as Integer and an OnClickListener;
     * bindClickListener keeps at most one entry per state and id pair.
     */
    public final ArrayList clickBindings = new ArrayList<>();

    public final StateLayout createStateLayout(View view) {
        // The given view must not already have a parent, since addView throws
        // IllegalStateException for a child that has one.
        StateLayout layout = new StateLayout(view.getContext());
        layout.setId(R.id.state_layout);
        // Assigned before the setStateLayoutRes calls below, which would otherwise find a null
        // field and do nothing.
        this.stateLayout = layout;
        // The content fills the state layout in both directions.
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setContent(view);
        layout.setStateChangedHandler(new StateChangedHandler());
        setStateLayoutRes(ViewState.EMPTY, R.layout.state_layout_empty);
        setStateLayoutRes(ViewState.LOADING, R.layout.state_layout_loading);
        setStateLayoutRes(ViewState.ERROR, R.layout.state_layout_error);
        // Codes 0 to 3 stand for loading, empty, error and content, and each handler forwards the
        // shown state view to dispatchState.
        layout.onLoading(new StateLayoutClickHandler(this, 0));
        layout.onEmpty(new StateLayoutClickHandler(this, 1));
        layout.onError(new StateLayoutClickHandler(this, 2));
        layout.onContent(new StateLayoutClickHandler(this, 3));
        return layout;
    }

    public final ViewState getState() {
        Status status;
        StateLayout stateLayout = this.stateLayout;
        if (stateLayout != null) {
            status = stateLayout.getStatus();
        } else {
            status = null;
        }
        // A missing layout and a null status both fall back to CONTENT, so callers never get null.
        if (status == null) {
            return ViewState.CONTENT;
        }
        switch (status) {
            case EMPTY:
                return ViewState.EMPTY;
            case LOADING:
                return ViewState.LOADING;
            case ERROR:
                return ViewState.ERROR;
            case CONTENT:
            default:
                return ViewState.CONTENT;
        }
    }

    /**
     * The tag argument is not passed on by either path, and the direct path gives the listener
     * null as its third argument.
     */
    public final void dispatchState(ViewState viewState, View view, Object any) {
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.coroutineScope;
        if (lifecycleCoroutineScopeImpl == null) {
            MultiStateListener stateChangeCallback = this.stateListener;
            // With neither a scope nor a listener, the state change is dropped.
            if (stateChangeCallback != null) {
                stateChangeCallback.onStateChanged(viewState, view, null);
                return;
            }
            return;
        }
        // Runs delayedStateNotify in the lifecycle scope, so the work is cancelled once that
        // lifecycle is destroyed.
        BuildersKt.launch(lifecycleCoroutineScopeImpl, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedStateNotifyCoroutineKt.delayedStateNotify(this, viewState, view, continuation));
    }

    /**
     * Shows the view for the given state, then reattaches the stored click listeners bound to that
     * same state.
     */
    public final void applyState(ViewState viewState) {
        switch (viewState) {
            case CONTENT:
                StateLayout stateLayout = this.stateLayout;
                if (stateLayout != null) {
                    stateLayout.showContent(null);
                    break;
                }
                break;
            case LOADING:
                StateLayout stateLayout2 = this.stateLayout;
                if (stateLayout2 != null) {
                    stateLayout2.showLoading();
                    break;
                }
                break;
            case EMPTY:
                StateLayout stateLayout3 = this.stateLayout;
                if (stateLayout3 != null) {
                    stateLayout3.showEmpty(null);
                    break;
                }
                break;
            case ERROR:
                StateLayout stateLayout4 = this.stateLayout;
                if (stateLayout4 != null) {
                    stateLayout4.showError(null);
                    break;
                }
                break;
            default:
                break;
        }
        // Runs after the show call, so each id is looked up in the hierarchy as it stands with the
        // new state shown; ids that are not found are skipped without error.
        Iterator it = this.clickBindings.iterator();
        while (it.hasNext()) {
            Triple triple = (Triple) it.next();
            if (viewState == triple.getFirst()) {
                StateLayout stateLayout5 = this.stateLayout;
                if (stateLayout5 != null) {
                    View viewFindViewById = stateLayout5.findViewById(((Number) triple.getSecond()).intValue());
                    if (viewFindViewById != null) {
                        viewFindViewById.setOnClickListener((View.OnClickListener) triple.getThird());
                    }
                }
            }
        }
    }

    /**
     * Stores the listener and, while no scope is cached, tries to get one from the state layout's
     * view tree; if no owner is found, or createStateLayout has not run, the scope stays null and
     * the next call tries again.
     */
    public final void setCallback(MultiStateListener callback) {
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        if (this.coroutineScope == null) {
            StateLayout stateLayout = this.stateLayout;
            if (stateLayout != null) {
                // Walk up the view parents and take the first lifecycle owner found
                LifecycleOwner owner = ViewTreeLifecycleOwner.get(stateLayout);
                if (owner != null) {
                    lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
                } else {
                    lifecycleCoroutineScopeImpl = null;
                }
            } else {
                lifecycleCoroutineScopeImpl = null;
            }
            this.coroutineScope = lifecycleCoroutineScopeImpl;
        }
        this.stateListener = callback;
    }

    /**
     * A retry callback: once the empty or error view shows, tapping it runs the retry.
     */
    public final void setCallback(Function0<Unit> retry) {
        // Only EMPTY and ERROR state views get a retry click listener, and each such change
        // installs a new one over the last; other states leave the view untouched.
        setCallback((viewState, view, obj) -> {
            if (viewState == ViewState.EMPTY || viewState == ViewState.ERROR) {
                view.setOnClickListener(v -> retry.invoke());
            }
        });
    }

    /**
     * For each id, removes any older binding with the same state and id before adding the new one,
     * so the latest listener wins: binding id 5 under ERROR to A and then to B leaves only B.
     * Bindings take effect on the next applyState for that state.
     */
    public final void bindClickListener(ViewState viewState, int[] viewIds, View.OnClickListener listener) {
        for (int viewId : viewIds) {
            ArrayList arrayList = this.clickBindings;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Triple triple = (Triple) it.next();
                if (triple.getFirst() == viewState && ((Number) triple.getSecond()).intValue() == viewId) {
                    // Iterator.remove deletes entries during the loop without a
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
            arrayList.add(new Triple(viewState, Integer.valueOf(viewId), listener));
        }
    }

    @Override
    public View createContentView(View contentView) {
        return createStateLayout(contentView);
    }

    @Override
    public View getMultiStateView() {
        return this.stateLayout;
    }

    @Override
    public void showState(ViewState state) {
        applyState(state);
    }

    @Override
    public void setStateLayout(ViewState state, int layoutResId) {
        setStateLayoutRes(state, layoutResId);
    }

    @Override
    public void addClickListener(ViewState state, int[] resId, View.OnClickListener clickListener) {
        bindClickListener(state, resId, clickListener);
    }

    @Override
    public void setListener(MultiStateListener listener) {
        setCallback(listener);
    }

    /**
     * Sets the layout used for LOADING, EMPTY or ERROR; CONTENT and other states are ignored, as
     * is any call made before the state layout exists.
     */
    public final void setStateLayoutRes(ViewState viewState, int layoutRes) {
        switch (viewState) {
            case LOADING: {
                StateLayout stateLayout = this.stateLayout;
                if (stateLayout != null) {
                    stateLayout.setLoadingLayout(layoutRes);
                }
                break;
            }
            case EMPTY: {
                StateLayout stateLayout = this.stateLayout;
                if (stateLayout != null) {
                    stateLayout.setEmptyLayout(layoutRes);
                    return;
                }
                break;
            }
            case ERROR: {
                StateLayout stateLayout = this.stateLayout;
                if (stateLayout != null) {
                    stateLayout.setErrorLayout(layoutRes);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
