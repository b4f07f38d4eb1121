package com.welrinix.http;

/**
 * Told how a request goes: onStart before it is sent, then onSuccess with the parsed result or onFailure with the
 * error, then onFinish. A listener may take failures as onError instead of onFailure, and results as onResult.
 */
public interface RequestListener<T> {

    void onStart();

    default void onSuccess(T result) {
        onResult(result);
    }

    default void onResult(T result) {
    }

    default void onFailure(Exception e) {
        onError(e);
    }

    default void onError(Exception e) {
    }

    void onFinish();
}
