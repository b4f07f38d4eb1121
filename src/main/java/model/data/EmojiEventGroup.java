package model.data;

import java.util.ArrayList;

/**
 * Mutable holder of a raw ArrayList of items, null until assigned.
 */
public final class EmojiEventGroup {
  public ArrayList items;
}
