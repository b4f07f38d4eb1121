/*
 * Lists the three caching strategies and exposes a shared entries list, a companion instance, and
 * a default of HASH_MAP that is read through a static accessor.
 */
package app.cache.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存类型 {@link CacheType#HASH_MAP} {@link CacheType#SPARSE_ARRAY} {@link CacheType#NO_CACHE}
 *
 */
public enum CacheType {
    /**
     * 采用 稀疏数组 SparseArray 处理
     */
    SPARSE_ARRAY,
    /**
     * 采用 HashMap 处理
     */
    HASH_MAP,
    /**
     * 不缓存
     */
    NO_CACHE;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries<CacheType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final CacheTypeCompanion Companion = new CacheTypeCompanion();
    @NotNull
    private static final CacheType DEFAULT = CacheType.HASH_MAP;

    public static final CacheType access$getDEFAULT$cp() {
        return DEFAULT;
    }

    @NotNull
    public static EnumEntries<CacheType> getEntries() {
        return $ENTRIES;
    }
}
