/*
 * Failure variant of Result that carries a throwable. Equality, hash code and text all delegate to
 * that throwable, so two instances with equal throwables compare equal.
 */
package com.quatenix.common;

public final class ErrorResult extends Result {
    public final Throwable throwable;

    public ErrorResult(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final boolean equals(Object obj) {
        // The throwable must be non-null, or equals and hashCode throw NullPointerException.
        return this == obj || ((obj instanceof ErrorResult) && this.throwable.equals(((ErrorResult) obj).throwable));
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.throwable + ")";
    }
}
