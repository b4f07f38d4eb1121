package coroutines.lambda

import context.ContextElement

/**
 * Fold step that ignores the element and returns the same FoldState instance.
 */
@JvmField val ElementFold = fun(result: FoldState, element: ContextElement): FoldState {
    return result
}
