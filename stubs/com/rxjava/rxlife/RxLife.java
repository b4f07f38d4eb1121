// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// the converter that binds a stream to a lifecycle owner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
