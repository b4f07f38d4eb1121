/*
 * Coroutine context fold step that ignores each element and returns the untyped accumulator
 * unchanged.
 */
package coroutines.lambda

import kotlin.coroutines.CoroutineContext.Element as ContextElement

@JvmField val ValueFold = fun(result: Any?, element: ContextElement): Any? {
    return result
}
