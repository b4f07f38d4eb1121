package app.enums;

import java.util.List;

import markers.MappedMarker;

/**
 * A List of an enum type's constants, as returned by getEntries().
 */
public interface EnumEntries<E extends Enum<E>> extends List<E>, MappedMarker {
}
