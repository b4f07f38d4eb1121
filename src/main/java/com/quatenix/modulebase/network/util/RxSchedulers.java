/*
 * Reusable ObservableTransformers for an Rx request chain, applied with compose. There are three
 * thread setups (ioMain, ioThread and mainThread), each also reachable under alias names that only
 * return it. handleResult unwraps an HttpResult to its data object or ends the stream with an
 * error.
 */
package com.quatenix.modulebase.network.util;

import com.google.gson.JsonObject;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 请求流的线程切换与结果拆包
 */
public final class RxSchedulers {

    /**
     * Only static factories; instances are never made.
     */
    private RxSchedulers() {
    }

    /** 在 IO 线程订阅，结果回到主线程 */
    public static <T> ObservableTransformer<T, T> ioMain() {
        // subscribeOn runs the upstream work on the IO pool, and observeOn hands each emission to
        // the subscriber on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This and the next four methods each return ioMain() unchanged.
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> transform() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> threadSwitch() {
        return ioMain();
    }

    /** 在 IO 线程订阅，之后的处理也留在 IO 线程 */
    public static <T> ObservableTransformer<T, T> ioThread() {
        // Delivery also stays on the IO pool, so a subscriber here must not update views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * This and the next three methods each return ioThread() unchanged.
     */
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return ioThread();
    }

    public static <T> ObservableTransformer<T, T> ioSchedulers() {
        return ioThread();
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return ioThread();
    }

    public static <T> ObservableTransformer<T, T> transformIo() {
        return ioThread();
    }

    /** 之后的处理回到主线程 */
    public static <T> ObservableTransformer<T, T> mainThread() {
        // Without subscribeOn, the upstream runs on whatever thread subscribes or wherever an
        // earlier subscribeOn in the chain put it.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This and the next four methods each return mainThread() unchanged.
     */
    public static <T> ObservableTransformer<T, T> mainTransformer() {
        return mainThread();
    }

    public static <T> ObservableTransformer<T, T> mainSchedulers() {
        return mainThread();
    }

    public static <T> ObservableTransformer<T, T> applyMainSchedulers() {
        return mainThread();
    }

    public static <T> ObservableTransformer<T, T> transformResult() {
        return mainThread();
    }

    public static <T> ObservableTransformer<T, T> resultTransformer() {
        return mainThread();
    }

    /** HttpResult 拆成 data；code 小于 0 时以服务端 message 报错 */
    public static ObservableTransformer<HttpResult, JsonObject> handleResult() {
        return upstream -> upstream.map(result -> {
            // Throwing inside map turns a code such as -1 into onError carrying the server
            // message.
            if (result.code < 0) {
                throw new DYException(result.message);
            }
            return result.data;
        });
    }
}
