/*
 * Loading variant of Result with no data; callers share the single INSTANCE.
 */
package com.quatenix.common;

public final class LoadingResult extends Result {
    public static final LoadingResult INSTANCE = new LoadingResult();
}
