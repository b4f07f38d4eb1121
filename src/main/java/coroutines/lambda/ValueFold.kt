package coroutines.lambda

import context.ContextElement

/**
 * Fold step that ignores the element and returns the accumulated value unchanged.
 */
@JvmField val ValueFold = fun(result: Any?, element: ContextElement): Any? {
    return result
}
