package app.cache.type;

/**
 * Companion of CacheType; the enum keeps one, and its callers ask nothing of it.
 */
public final class CacheTypeCompanion {
}
