/*
 * A coroutine continuation frame for ImageUploader.uploadImage. Its fields keep the suspended
 * call's locals and resume point. invokeSuspend stores the resumed value and re-enters uploadImage
 * with this frame.
 */
package com.quatenix.common.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.ResultBox;

public final class RequestContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    int label;
    Object result;
    final ImageUploader this$0;

    public RequestContinuation(ImageUploader imageUploader, Continuation continuation) {
        super(continuation);
        this.this$0 = imageUploader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering marks the call as a resumption through
        // this frame.
        this.label |= Integer.MIN_VALUE;
        Object uploadResult = this.this$0.uploadImage(null, 0, null, null, this);
        // a suspended call is passed on unchanged, a finished one is boxed as a result
        if (uploadResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadResult;
        }
        return ResultBox.box_impl(uploadResult);
    }
}
