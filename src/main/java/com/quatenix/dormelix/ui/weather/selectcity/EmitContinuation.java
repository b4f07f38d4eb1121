/*
 * Holds the suspended state of CitySearchCollector.emit as a Kotlin coroutine continuation written
 * in Java. The saved fields keep emit's locals across a suspension, and label records the point at
 * which emit resumes. On resume, invokeSuspend stores the incoming result, sets the sign bit of
 * label and calls emit again with this continuation, so emit can pick up where it stopped.
 */
package com.quatenix.dormelix.ui.weather.selectcity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    int savedIndex;
    Object savedSource;
    Object savedSecond;
    Object savedThird;
    Object savedFourth;
    int label;
    Object result;
    final CitySearchCollector owner;

    public EmitContinuation(CitySearchCollector citySearchCollector, Continuation continuation) {
        super(continuation);
        this.owner = citySearchCollector;
    }

    @Override // ContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
