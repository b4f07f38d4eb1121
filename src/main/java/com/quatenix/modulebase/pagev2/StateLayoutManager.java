package com.quatenix.modulebase.pagev2;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.LifecycleOwner;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.quatenix.common.request.ImageUrlMapper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Triple;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.a0_2;

import resource.Layouts;
import com.quatenix.dormelix.R;
import shape.MediaAdapter;
import multistate.MultiStateView3;
import state.StateChangeCallback;
import com.ixvatec.scaffold.stateview.ViewState;

/**
 * Wraps a content view in a StateLayout, switches between content, loading, empty and error views,
 * and re-applies click listeners registered per state.
 */
public final class StateLayoutManager implements MultiStateView3 {
    public StateChangeCallback stateListener;
    public StateLayout stateLayout;
    public LifecycleCoroutineScopeImpl coroutineScope;
    /**
     * Each entry is a Triple of state, view id and click listener; bindClickListener keeps at most
     * one entry per state and id pair.
     */
    public final ArrayList clickBindings = new ArrayList<>();

    public final StateLayout createStateLayout(View view) {
        StateLayout layout = new StateLayout(view.getContext());
        layout.setId(R.id.state_layout);
        // Assigned before the setStateLayoutRes calls, which do nothing while stateLayout is null.
        this.stateLayout = layout;
        // -1 is MATCH_PARENT, so the content fills the state layout in both directions.
        layout.addView(view, new ViewGroup.LayoutParams(-1, -1));
        layout.setContent(view);
        layout.setStateChangedHandler(new MediaAdapter(9));
        setStateLayoutRes(ViewState.EMPTY, Layouts.state_layout_empty);
        setStateLayoutRes(ViewState.LOADING, Layouts.state_layout_loading);
        setStateLayoutRes(ViewState.ERROR, Layouts.state_layout_error);
        // Codes match StateLayoutClickHandler: 0 loading, 1 empty, 2 error, 3 content.
        layout.e = new StateLayoutClickHandler(this, 0);
        layout.b = new StateLayoutClickHandler(this, 1);
        layout.c = new StateLayoutClickHandler(this, 2);
        layout.d = new StateLayoutClickHandler(this, 3);
        return layout;
    }

    /**
     * With no layout yet, or no status, the page counts as CONTENT.
     */
    public final ViewState getState() {
        Status status;
        StateLayout stateLayout = this.stateLayout;
        if (stateLayout != null) {
            status = stateLayout.getStatus();
        } else {
            status = null;
        }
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
     * Without a lifecycle scope the listener is called at once and the tag is dropped; with one,
     * the notice is sent from a coroutine in that scope.
     */
    public final void dispatchState(ViewState viewState, View view, Object any) {
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.coroutineScope;
        if (lifecycleCoroutineScopeImpl == null) {
            StateChangeCallback stateChangeCallback = this.stateListener;
            if (stateChangeCallback != null) {
                stateChangeCallback.onStateChange(viewState, view);
                return;
            }
            return;
        }
        a0_2.l(lifecycleCoroutineScopeImpl, null, new DelayedStateNotifyCoroutine(this, viewState, view, any, null), 3);
    }

    /**
     * Switches the visible state, then reattaches listeners bound to that state, since the state
     * view may have been re-created.
     */
    public final void applyState(ViewState viewState) {
        switch (viewState) {
            case CONTENT:
                StateLayout stateLayout = this.stateLayout;
                if (stateLayout != null) {
                    int n = StateLayout.n;
                    stateLayout.h(Status.CONTENT, null);
                    // This flag is set only after showing content.
                    stateLayout.h = true;
                    break;
                }
                break;
            case LOADING:
                StateLayout stateLayout2 = this.stateLayout;
                if (stateLayout2 != null) {
                    StateLayout.g(stateLayout2, null, 3);
                    break;
                }
                break;
            case EMPTY:
                StateLayout stateLayout3 = this.stateLayout;
                if (stateLayout3 != null) {
                    int n2 = StateLayout.n;
                    stateLayout3.h(Status.EMPTY, null);
                    break;
                }
                break;
            case ERROR:
                StateLayout stateLayout4 = this.stateLayout;
                if (stateLayout4 != null) {
                    int n3 = StateLayout.n;
                    stateLayout4.h(Status.ERROR, null);
                    break;
                }
                break;
            default:
                break;
        }
        Iterator it = this.clickBindings.iterator();
        while (it.hasNext()) {
            Triple triple = (Triple) it.next();
            if (viewState == triple.getFirst()) {
                StateLayout stateLayout5 = this.stateLayout;
                if (stateLayout5 != null) {
                    // Ids not found in the current state view are skipped without error.
                    View viewFindViewById = stateLayout5.findViewById(((Number) triple.getSecond()).intValue());
                    if (viewFindViewById != null) {
                        viewFindViewById.setOnClickListener((View.OnClickListener) triple.getThird());
                    }
                }
            }
        }
    }

    /**
     * The coroutine scope is looked up only once, from the nearest lifecycle owner among the
     * layout's ancestors. Calling this before createStateLayout leaves the scope null, so later
     * dispatches run synchronously.
     */
    public final void setCallback(StateChangeCallback callback) {
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        if (this.coroutineScope == null) {
            StateLayout stateLayout = this.stateLayout;
            if (stateLayout != null) {
                // Walk up the view parents and take the first lifecycle owner found
                Sequence parents = SequencesKt.generateSequence(stateLayout, g1_2.INSTANCE);
                h1_2 h1Instance = h1_2.INSTANCE;
                kotlin.text.c_2 mapped = new kotlin.text.c_2(parents, h1Instance, 3);
                ImageUrlMapper imageUrlMapper = new ImageUrlMapper(25);
                LifecycleOwner owner = (LifecycleOwner) SequencesKt.firstOrNull(new FilteringSequence(mapped, false, imageUrlMapper));
                if (owner != null) {
                    lifecycleCoroutineScopeImpl = r0_2.e(owner);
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
     * For each id, an earlier binding with the same state and id is removed before the new one is
     * added, so the last call wins. An empty id array adds nothing.
     */
    public final void bindClickListener(ViewState viewState, int[] viewIds, View.OnClickListener listener) {
        for (int viewId : viewIds) {
            ArrayList arrayList = this.clickBindings;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Triple triple = (Triple) it.next();
                if (triple.getFirst() == viewState && ((Number) triple.getSecond()).intValue() == viewId) {
                    it.remove();
                }
            }
            arrayList.add(new Triple(viewState, Integer.valueOf(viewId), listener));
        }
    }

    /**
     * Has no effect before createStateLayout or for CONTENT.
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
