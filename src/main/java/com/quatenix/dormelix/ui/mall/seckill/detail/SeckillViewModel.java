package com.quatenix.dormelix.ui.mall.seckill.detail;

import androidx.lifecycle.ViewModel;

import com.quatenix.common.LoadingResult;

import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.v_2;

/**
 * Holds the page's loading state, starting from LoadingResult.INSTANCE; the flow is exposed
 * read-only to observers.
 */
public final class SeckillViewModel extends ViewModel {
    public final e0_2 mutableState;
    public final v_2 stateFlow;

    public SeckillViewModel() {
        e0_2 state = kotlinx.coroutines.flow.h_2.a(LoadingResult.INSTANCE);
        this.mutableState = state;
        this.stateFlow = new v_2(state, 0);
    }

}
