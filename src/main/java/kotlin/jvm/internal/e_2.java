package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public interface e_2 {
    /**
     * The single member exposes a ConsumerFunction through a().
     */
    Function1 a();
}
