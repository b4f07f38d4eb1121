package kotlin.jvm.internal;

import sp.ConsumerFunction;

public interface e_2 {
    /**
     * The single member exposes a ConsumerFunction through a().
     */
    ConsumerFunction a();
}
