/*
 * Marks a list of one enum type's constants that Kotlin also sees as a read-only mapped list.
 */
package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
