// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// under the scrambled name e_2 that callers import: r() binds an Observable to a lifecycle owner directly.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public final class e_2 {
    private e_2() {
    }

    public static <T> ObservableLife<T> r(Observable<T> observable, LifecycleOwner owner) {
        return new ObservableLife<>(observable, owner);
    }
}
