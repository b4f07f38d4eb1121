// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// RxLife under the scrambled name k_2 that callers import; q() gives the lifecycle-bound converter.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class k_2 {
    private k_2() {
    }

    public static <T> RxConverter<T> q(LifecycleOwner owner) {
        return RxLife.to(owner);
    }
}
