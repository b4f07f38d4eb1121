/*
 * Stores load paths in a ConverterRegistry, keyed by a ClassTriple of three classes. When no path
 * is given, it substitutes one shared default that maps Object to Object. Every write locks the
 * registry. The AtomicReference is created empty, and nothing in this class sets it.
 */
package lookup.cache;

import keys.ClassTriple;
import loadpath.LoadPath;
import loadpath.PublishImageConfig;
import support.ConverterRegistry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderRegistry {
    public final ConverterRegistry registry;
    public final AtomicReference reference;
    public static final LoadPath DEFAULT_FACTORY;

    static {
        // The default uses Object for all three classes and one PublishImageConfig with an empty
        // list and a DefaultTranscoder of 0. It is built once per class load and shared by every
        // registration that passes null.
        DEFAULT_FACTORY = new LoadPath(
            Object.class, Object.class, Object.class, java.util.Collections.singletonList(
                new PublishImageConfig(
                    Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
                    new transcode.DefaultTranscoder(0), null)
                ), null
            );
    }

    public LoaderRegistry() {
        this.registry = new ConverterRegistry();
        this.reference = new AtomicReference();
    }

    // 未提供加载路径时使用默认值
    public final void register(Class cls, Class cls2, Class cls3, LoadPath loadPath) {
        // Locking on the registry object makes concurrent register calls apply their puts one at a
        // time.
        synchronized (registry) {
            registry.put(new ClassTriple(cls, cls2, cls3), loadPath == null ? DEFAULT_FACTORY : loadPath);
        }
    }
}
