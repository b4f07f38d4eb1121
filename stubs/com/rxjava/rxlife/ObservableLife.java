// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// subscribes to an RxJava 3 Observable and disposes the subscription when the lifecycle owner is destroyed
// (or at once when it already is).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

/**
 * Only the Observer and onNext-only subscribe forms exist here, whereas RxLife's ObservableLife
 * also has overloads that take onError and onComplete callbacks. With the onNext-only form, an
 * upstream error goes to Functions.ON_ERROR_MISSING, which RxJava passes to RxJavaPlugins.onError
 * as an OnErrorNotImplementedException.
 */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribe(new LifeObserver<T>(observer, owner));
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final Observer<? super T> downstream;
        private final LifecycleOwner owner;
        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private volatile boolean disposed;

        LifeObserver(Observer<? super T> downstream, LifecycleOwner owner) {
            this.downstream = downstream;
            this.owner = owner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream.set(d);
            onMain(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else if (!disposed) {
                    owner.getLifecycle().addObserver(this);
                }
            });
            downstream.onSubscribe(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void onNext(T t) {
            if (!disposed) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (!disposed) {
                release();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                release();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                Disposable d = upstream.get();
                if (d != null) {
                    d.dispose();
                }
                release();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        private void release() {
            onMain(() -> owner.getLifecycle().removeObserver(this));
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                MAIN.post(r);
            }
        }
    }
}
