// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// AndroidScope under the scrambled name h_2 that a caller uses: h_2(dispatcher).f { } launches.
package com.drake.net.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class h_2(dispatcher: CoroutineDispatcher) : AndroidScope(dispatcher = dispatcher) {
    fun f(block: suspend CoroutineScope.() -> Unit): AndroidScope = launch(block)
}
