/*
 * Resumes NetRequests.requestData: it stores the incoming result, sets the top bit of label while
 * keeping its lower bits, and re-enters requestData with null arguments and itself, so the state
 * requestData needs must come from these fields.
 */
package com.quatenix.modulebase.network;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see NetRequests#requestData
 */
public final class FirstCallContinuation extends ContinuationImpl {
    Object L$0, L$1, L$2;
    int label;
    Object result;

    public FirstCallContinuation(Continuation then) {
        super(then);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = NetRequests.INSTANCE.requestData(null, null, null, this);
        // COROUTINE_SUSPENDED goes up unchanged; anything else is boxed.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
