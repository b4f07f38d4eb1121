package com.quatenix.dormelix.ui.homepage3;

import java.util.concurrent.atomic.AtomicBoolean;

import com.quatenix.common.LoadingResult;

import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.v_2;

/**
 * Process-wide holder for home page loading state, shared by every screen that reads it.
 */
public abstract class HomePageState {
    /**
     * Starts in the loading state until a result is published.
     */
    public static final e0_2 stateFlow = kotlinx.coroutines.flow.h_2.a(LoadingResult.INSTANCE);
    public static final v_2 sharedFlow = new v_2(stateFlow, 0);
    /**
     * Flag that lets setup run once via compareAndSet.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
