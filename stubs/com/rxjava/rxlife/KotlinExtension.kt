// Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which the registry does not serve:
// the Kotlin extension that binds an Observable to a lifecycle owner directly.
package com.rxjava.rxlife

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)
