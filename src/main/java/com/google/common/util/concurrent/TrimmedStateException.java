/*
 * Defines an IllegalStateException type holding a shared empty stack-trace array and a fixed set
 * of three class names; its constructor throws NullPointerException, so no instance is produced.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.FixedCollection;

public class TrimmedStateException extends IllegalStateException {
    static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    static final FixedCollection EXCLUDED_CLASS_NAMES = FixedCollection.of(TypeAttrAdapter.class.getName(), TrimmedStateException.class.getName(), StateNode.class.getName());

    public TrimmedStateException(StateNode first, StateNode second) {
        super();
        // This constructor always fails.
        throw null;
    }
}
