package com.quatenix.modulebase.pagev2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixvatec.scaffold.stateview.ViewState;

/**
 * One handler type serves all four StateLayout state callbacks; the state code maps 0 to LOADING,
 * 1 to EMPTY, 2 to ERROR and anything else to CONTENT.
 */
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
        View view = (View) target;
        switch (i) {
            case 0:
                ViewState viewState = ViewState.LOADING;
                this.manager.dispatchState(viewState, view, tag);
                break;
            case 1:
                ViewState viewState2 = ViewState.EMPTY;
                this.manager.dispatchState(viewState2, view, tag);
                break;
            case 2:
                ViewState viewState3 = ViewState.ERROR;
                this.manager.dispatchState(viewState3, view, tag);
                break;
            default:
                ViewState viewState4 = ViewState.CONTENT;
                this.manager.dispatchState(viewState4, view, tag);
                break;
        }
        return unit;
    }
}
