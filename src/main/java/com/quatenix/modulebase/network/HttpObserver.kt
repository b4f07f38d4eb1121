package com.quatenix.modulebase.network

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 请求观察者：成功交给 onSuccess，失败交给 onFailure（默认提示错误）
 */
abstract class HttpObserver<T> : Observer<T> {

    abstract fun onSuccess(t: T)

    open fun onFailure(e: Throwable) {
        showException(e)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    override fun onComplete() {}
}
