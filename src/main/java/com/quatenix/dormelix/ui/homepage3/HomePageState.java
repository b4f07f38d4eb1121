/*
 * Shared home page state: a mutable state flow that starts at LoadingResult.INSTANCE, a read-only
 * StateFlow view of it for collectors, and an AtomicBoolean flag that starts false.
 */
package com.quatenix.dormelix.ui.homepage3;

import java.util.concurrent.atomic.AtomicBoolean;

import com.quatenix.common.LoadingResult;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class HomePageState {
    public static final MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LoadingResult.INSTANCE);
    public static final StateFlow sharedFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
