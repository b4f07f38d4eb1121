package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

/**
 * A copy of the Kotlin standard library's FunctionAdapter.
 */
public interface FunctionAdapter {
    /**
     * The single member exposes the wrapped Function1 through a().
     */
    Function1 a();
}
