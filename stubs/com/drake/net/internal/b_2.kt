// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// NetDeferred under the scrambled name b_2 that callers use: wraps a request's Deferred; b() awaits it.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class b_2<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    suspend fun b(): M = deferred.await()
}
