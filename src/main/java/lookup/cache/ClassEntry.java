/*
 * Immutable pairing of a class with its MessageMicro decoder entry.
 */
package lookup.cache;

import rc.MessageMicro;

public final class ClassEntry {
    public final Class type;
    public final MessageMicro decoder;

    public ClassEntry(Class cls, MessageMicro s) {
        this.type = cls;
        this.decoder = s;
    }
}
