/*
 * Key holding an integer type and its own copy of an id list; equals and hashCode use the list
 * alone, so type never affects equality.
 */
package app.chat.key;

import java.util.ArrayList;

public final class IdList {
  public final int type;
  public final ArrayList items;

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof IdList)) return false;
    var pair = (IdList) other;
    return items.equals(pair.items);
  }

  @Override
  public int hashCode() {
    return items.hashCode() ^ Boolean.FALSE.hashCode();
  }

  @Override
  public String toString() {
    return "{ " + items + " }";
  }
  
  public IdList(int code, ArrayList list) {
    // Copying keeps the key unaffected by later edits to the caller's list.
    this.items = new ArrayList(list);
    this.type = code;
  }
}
