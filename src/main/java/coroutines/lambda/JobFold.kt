/*
 * Coroutine context fold step that ignores each element and returns the nullable r1_2 accumulator
 * unchanged.
 */
package coroutines.lambda

import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlinx.coroutines.r1_2

@JvmField val JobFold = fun(result: r1_2?, element: ContextElement): r1_2? {
    return result
}
