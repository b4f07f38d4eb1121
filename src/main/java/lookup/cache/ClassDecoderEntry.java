/*
 * Immutable pairing of a class with the Encoder registered for it.
 */
package lookup.cache;

import codec.Encoder;

public final class ClassDecoderEntry {
    public final Class type;
    public final Encoder encoder;

    public ClassDecoderEntry(Class cls, Encoder s) {
        this.type = cls;
        this.encoder = s;
    }

}
