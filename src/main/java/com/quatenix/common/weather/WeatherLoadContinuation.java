/*
 * Resumes a suspended WeatherRepository.fetchWeather call; the int and Object fields keep that
 * call's state between suspensions.
 */
package com.quatenix.common.weather;

import app.common.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation of WeatherRepository.fetchWeather; the I$/L$ fields hold its state between suspensions.
 */
public final class WeatherLoadContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object result;
    int label;

    final WeatherRepository repository;

    public WeatherLoadContinuation(WeatherRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        result = this.repository.fetchWeather(null, null, this);
        // A COROUTINE_SUSPENDED answer passes up unchanged; any other value is wrapped by
        // ResultBox.box_impl.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBox.box_impl(result);
    }
}
