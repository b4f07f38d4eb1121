/*
 * Splits Observer events into two callbacks: onNext goes to onSuccess, and onError goes to
 * onFailure, which shows the throwable by default. Subscription and completion do nothing, and the
 * Disposable is not kept.
 */
package com.quatenix.modulebase.network;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 请求观察者：成功交给 onSuccess，失败交给 onFailure（默认提示错误）
 */
public abstract class HttpObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public void onFailure(Throwable e) {
        RequestExtensionsKt.showException(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
