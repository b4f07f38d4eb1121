/*
 * Resumes NetRequests.requestResponse: the incoming result is kept, label gets its top bit set,
 * and the method is re-entered with null arguments and this object, so what it needs comes from
 * these fields.
 */
package com.quatenix.modulebase.network;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see NetRequests#requestResponse
 */
public final class ThirdCallContinuation extends ContinuationImpl {
    Object L$0, L$1, L$2, L$3;
    int I$0, label;
    Object result;

    public ThirdCallContinuation(Continuation then) {
        super(then);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = NetRequests.requestResponse(null, null, null, this);
        // A suspension marker is returned as is; any other outcome is boxed with Result.box_impl.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
