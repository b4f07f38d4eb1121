package app.annotation;

import app.layout2.EnumEntriesKt;
import app.enums.EnumEntries;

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
    // Built once here, so getEntries returns the same object every call.
    entries = EnumEntriesKt.enumEntries(values());
  }

  private static final EnumEntries entries;
}
