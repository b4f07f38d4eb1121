// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the kinds of store its cached values
// go to, under the name app.cache's factories give them.
package app.cache;

public enum CacheType {
    MEMORY,
    TIMELINESS_DISK
}
