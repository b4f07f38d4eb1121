/*
 * Resumes NetRequests.requestHttpResult the same way: it stores the incoming result, sets the top
 * bit of label without touching the lower bits, and calls the method again with null arguments and
 * itself, so its state has to live in the L$ and I$0 fields.
 */
package com.quatenix.modulebase.network;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see NetRequests#requestHttpResult
 */
public final class SecondCallContinuation extends ContinuationImpl {
    Object L$0, L$1, L$2, L$3, L$4;
    int I$0, label;
    Object result;

    public SecondCallContinuation(Continuation then) {
        super(then);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = NetRequests.requestHttpResult(null, null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
