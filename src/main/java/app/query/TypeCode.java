/*
 * Immutable integer tag; PrimitiveTypes defines codes 0 through 4.
 */
package app.query;

public final class TypeCode {

    public final int code;

    public TypeCode(int i) {
        this.code = i;
    }
}
