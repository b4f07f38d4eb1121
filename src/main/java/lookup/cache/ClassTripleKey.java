/*
 * Immutable record of two classes and a MonthItemClickListener. It overrides neither equals nor
 * hashCode, so two instances with the same contents compare unequal.
 */
package lookup.cache;

import codec.MonthItemClickListener;

public final class ClassTripleKey {
    public final Class firstType;
    public final Class secondType;
    public final MonthItemClickListener thirdEncoder;

    public ClassTripleKey(Class cls, Class cls2, MonthItemClickListener s) {
        this.firstType = cls;
        this.secondType = cls2;
        this.thirdEncoder = s;
    }
}
