package app.enums;

/**
 * Companion of EnumEntriesSerialized; the class keeps one, and its callers ask nothing of it.
 */
public final class EnumEntriesSerializedCompanion {
}
