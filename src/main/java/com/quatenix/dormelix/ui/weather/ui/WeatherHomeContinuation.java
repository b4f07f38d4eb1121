/*
 * Holds the state of a suspended WeatherHomeStateCollector.handleResult call (label, one saved
 * local, the resumed result), and on resume re-enters handleResult with itself.
 */
package com.quatenix.dormelix.ui.weather.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherHomeContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    final WeatherHomeStateCollector stateCollector;

    public WeatherHomeContinuation(WeatherHomeStateCollector weatherHomeStateCollector, Continuation completion) {
        super(completion);
        this.stateCollector = weatherHomeStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering handleResult, so that call can tell a
        // resume from a first invocation.
        this.label |= Integer.MIN_VALUE;
        return this.stateCollector.handleResult(null, this);
    }
}
