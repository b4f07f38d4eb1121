/*
 * Adapts a StateLayout state callback into a call to StateLayoutManager.dispatchState. The
 * callback is a Kotlin two-argument function that takes the state view and a tag, and the
 * ViewState it passes on is picked by a code fixed at construction. Codes 0, 1 and 2 map to
 * LOADING, EMPTY and ERROR, and any other code maps to CONTENT.
 */
package com.quatenix.modulebase.pagev2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixvatec.scaffold.stateview.ViewState;

public final class StateLayoutClickHandler implements Function2 {
    public final StateLayoutManager manager;
    public final int state;

    public StateLayoutClickHandler(StateLayoutManager stateLayoutManager, int i) {
        this.state = i;
        this.manager = stateLayoutManager;
    }

    @Override
    public final Object invoke(Object target, Object tag) {
        Unit unit = Unit.INSTANCE;
        int i = this.state;
        // The first argument must be a View; any other type throws ClassCastException.
        View view = (View) target;
        switch (i) {
            case 0:
                this.manager.dispatchState(ViewState.LOADING, view, tag);
                break;
            case 1:
                this.manager.dispatchState(ViewState.EMPTY, view, tag);
                break;
            case 2:
                this.manager.dispatchState(ViewState.ERROR, view, tag);
                break;
            default:
                this.manager.dispatchState(ViewState.CONTENT, view, tag);
                break;
        }
        // Kotlin function types must return a value, so Unit stands in for no result.
        return unit;
    }
}
