/*
 * Holds the screen's load state as a StateFlow that starts at LoadingResult.INSTANCE. Writers
 * update mutableState, and collectors read stateFlow, a read-only view over that same state.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

import androidx.lifecycle.ViewModel;

import com.quatenix.common.LoadingResult;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class SeckillViewModel extends ViewModel {
    public final MutableStateFlow mutableState;
    public final StateFlow stateFlow;

    public SeckillViewModel() {
        MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadingResult.INSTANCE);
        this.mutableState = state;
        // Wrapping the state with asStateFlow hides the mutable type, so callers holding stateFlow
        // cannot set values through it.
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(state);
    }

}
