// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// NetDeferred: wraps a request's Deferred.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
