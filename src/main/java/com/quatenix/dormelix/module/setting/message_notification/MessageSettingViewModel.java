/*
 * View model for the message settings screen. It holds the screen's loading state in a
 * private-style mutable flow and exposes it to observers as a read-only flow.
 */
package com.quatenix.dormelix.module.setting.message_notification;

import androidx.lifecycle.ViewModel;

import com.quatenix.common.LoadingResult;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MessageSettingViewModel extends ViewModel {
    /**
     * The flow starts as LoadingResult.INSTANCE, so observers see that value until a new one is
     * set.
     */
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(LoadingResult.INSTANCE);
    /**
     * The read-only view follows every value written to stateFlow.
     */
    public final StateFlow switchFlow = FlowKt.asStateFlow(this.stateFlow);
}
