/*
 * Wraps an arbitrary group object so equality, hashing and printing all defer to it. The
 * constructor accepts null, but then equals and hashCode throw NullPointerException.
 */
package app.download;

public final class RequestGroup {
    public final Object group;

    public RequestGroup(Object group) {
        this.group = group;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RequestGroup)) {
            return false;
        }
        if (!this.group.equals(((RequestGroup) other).group)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.group.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestGroup(value=" + this.group + ')';
    }
}
