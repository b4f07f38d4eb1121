/*
 * Serialization proxy for EnumEntriesList that records only the enum class. readResolve rebuilds
 * the list from that class's current constants, so a deserialized list follows the enum as loaded,
 * not the writer's array.
 */
package app.enums;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    @NotNull
    private static final EnumEntriesSerializedCompanion Companion = new EnumEntriesSerializedCompanion();
    @NotNull
    private final Class<Enum<?>> enumClass;

    public EnumEntriesSerialized(@NotNull Enum<?>[] entries) {
        entries.getClass();
        // The enum class is the array's component type; for example, a TrackPageType[] gives
        // TrackPageType.
        Class<?> cls = entries.getClass().getComponentType();
        cls.getClass();
        this.enumClass = (Class<Enum<?>>) cls;
    }

    private final Object readResolve() {
        Object[] obj = this.enumClass.getEnumConstants();
        // getEnumConstants returns null for a non-enum class, so this fails fast instead of
        // building a list over null.
        obj.getClass();
        return new EnumEntriesList((Enum[]) obj);
    }
}
