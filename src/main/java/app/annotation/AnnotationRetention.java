/*
 * Declares three retention levels and exposes them through a single EnumEntries list, built once
 * from values().
 */
package app.annotation;

import app.enums.EnumEntries;
import app.enums.EnumEntriesList;

import org.jetbrains.annotations.NotNull;

public enum AnnotationRetention {
  SOURCE,
  BINARY,
  RUNTIME;

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  static {
    entries = new EnumEntriesList<>(values());
  }

  private static final EnumEntries entries;
}
