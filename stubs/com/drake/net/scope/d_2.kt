// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// NetCoroutineScope under the scrambled name d_2 that a caller uses: d_2(dispatcher).e { } launches.
package com.drake.net.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class d_2(dispatcher: CoroutineDispatcher) : NetCoroutineScope(dispatcher = dispatcher) {
    fun e(block: suspend CoroutineScope.() -> Unit): AndroidScope = launch(block)
}
