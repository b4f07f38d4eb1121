package coroutine

import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import kotlinx.coroutines.CoroutineScope

/** Runs the block on the main thread in a scope of its own, bound to no screen (work that outlives its caller). */
fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNet(block = block)
