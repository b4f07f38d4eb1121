package kotlin.jvm.internal;

/**
 * Plain wrapper around a Java class. Two instances are equal exactly when their wrapped classes
 * are equal.
 */
public final class k_2 implements b_2 {

    public final Class a;

    public k_2(Class a) {
        this.a = a;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof k_2) {
            Class otherClass = ((k_2) other).a;
            if (i_2.a(this.a, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same class that equals compares, so equal instances hash alike.
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a + " (Kotlin reflection is not available)";
    }
}
