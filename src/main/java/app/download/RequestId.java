/*
 * Wraps an arbitrary request identifier so equality, hashing and printing defer to it. A null
 * identifier is accepted, but equals and hashCode then throw NullPointerException.
 */
package app.download;

public final class RequestId {
    public final Object requestId;

    public RequestId(Object requestId) {
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RequestId)) {
            return false;
        }
        if (!this.requestId.equals(((RequestId) other).requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.requestId.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestId(value=" + this.requestId + ')';
    }
}
