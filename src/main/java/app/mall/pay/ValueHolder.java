/*
 * Immutable holder for a single int value set at construction.
 */
package app.mall.pay;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
