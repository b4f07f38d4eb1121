/*
 * Coroutine context fold step that ignores each element and returns the accumulator unchanged.
 */
package coroutines.lambda

import kotlin.coroutines.CoroutineContext.Element as ContextElement

@JvmField val ElementFold = fun(result: FoldState, element: ContextElement): FoldState {
    return result
}
