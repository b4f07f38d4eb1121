// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// RxLife under the scrambled name k that a caller imports; o() gives the lifecycle-bound converter.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class k {
    private k() {
    }

    public static <T> RxConverter<T> o(LifecycleOwner owner) {
        return RxLife.to(owner);
    }
}
