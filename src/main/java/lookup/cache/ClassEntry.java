package lookup.cache;

import codec.TypeAttrAdapter;

/**
 * Pairs a class with the TypeAttrAdapter stored as its decoder.
 */
public final class ClassEntry {
    public final Class type;
    public final TypeAttrAdapter decoder;

    public ClassEntry(Class cls, TypeAttrAdapter s) {
        this.type = cls;
        this.decoder = s;
    }
}
