// Stand-in for drake Net (com.github.liangjingkanji:Net), which the registry does not serve:
// the scope builders and thread helpers under the scrambled names that callers import:
// c = runMain, d and p = scopeNet, f = withIO, g = withMain, LifecycleOwner.n = scopeNetLife.
package com.drake.net.utils

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun c(block: () -> Unit) = runMain(block)

fun d(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNet(block = block)

fun p(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNet(block = block)

suspend fun <T> f(block: suspend CoroutineScope.() -> T): T = withIO(block)

suspend fun <T> g(block: suspend CoroutineScope.() -> T): T = withMain(block)

fun LifecycleOwner.n(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNetLife(block = block)
