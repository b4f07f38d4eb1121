/*
 * Holds one value tagged by kind: 1 means number is set, 2 means text is set, and 3 means neither
 * is.
 */
package data.holder;

public final class TypedValue2 {
    public final int kind;
    public int number;
    public String text;

    public TypedValue2(String str) {
        this.kind = 2;
        this.text = str;
    }

    public TypedValue2(int i) {
        this.kind = 1;
        this.number = i;
    }

    public TypedValue2() {
        this.kind = 3;
    }
}
