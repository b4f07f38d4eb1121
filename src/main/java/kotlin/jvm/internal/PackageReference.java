/*
 * Wraps a Class as a package reference. Two references are equal when Intrinsics.a finds their
 * classes equal, and hash and text come from that class, so for class p.Foo toString gives "class
 * p.Foo (Kotlin reflection is not available)".
 */
package kotlin.jvm.internal;

public final class PackageReference implements ClassBasedDeclarationContainer {

    public final Class a;

    public PackageReference(Class a) {
        this.a = a;
    }

    @Override
    public final Class a() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackageReference) {
            Class otherClass = ((PackageReference) other).a;
            if (Intrinsics.a(this.a, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a + " (Kotlin reflection is not available)";
    }
}
