/*
 * Wraps an array of enum constants as a fixed-size list whose contains and index lookups go
 * straight to the slot at a constant's ordinal instead of scanning. Serialization goes through
 * EnumEntriesSerialized: writeReplace swaps in a proxy that holds only the enum class, and
 * readObject refuses direct deserialization. A restored list is therefore rebuilt from the class's
 * constants at load time.
 */
package app.enums;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import java.util.Objects;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {
    @NotNull
    private final T[] entries;

    /**
     * The array is kept as passed in. The ordinal lookups need entries[i].ordinal() == i, as holds
     * for an enum's values() array.
     */
    public EnumEntriesList(@NotNull T[] entries) {
        entries.getClass();
        this.entries = entries;
    }

    /**
     * Reached only if a stream holds this class itself rather than the proxy written by
     * writeReplace.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }

    public boolean contains(@NotNull T element) {
        element.getClass();
        // For example, a constant with ordinal 1 counts as present only if entries[1] is that same
        // object. An ordinal past the end gives null from getOrNull, so the result is false.
        T enumElement = ArraysKt.getOrNull(this.entries, element.ordinal());
        return enumElement == element;
    }

    @Override
    @NotNull
    public T get(int i) {
        // Throws IndexOutOfBoundsException when i < 0 or i >= length, before the array is read.
        Objects.checkIndex(i, this.entries.length);
        return this.entries[i];
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public int indexOf(@NotNull T element) {
        element.getClass();
        int ordinal = element.ordinal();
        Enum found = (Enum) ArraysKt.getOrNull(this.entries, ordinal);
        // The identity check rejects a constant of another enum type whose ordinal happens to fall
        // inside the array.
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    public int lastIndexOf(@NotNull T element) {
        element.getClass();
        // Each constant sits at most once, at its ordinal, so the last index is the same as the
        // first.
        return indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object o) {
        // Null and non-enum arguments give -1 instead of failing on the cast. An enum of another
        // type passes this check, and indexOf then rejects it by identity.
        if (!(o instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((T) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        return indexOf((T) o);
    }

    @Override
    public final boolean contains(Object o) {
        // Null and non-enum arguments are not members, so they return false without the ordinal
        // lookup.
        if (!(o instanceof Enum)) {
            return false;
        }
        return contains((T) o);
    }
}
