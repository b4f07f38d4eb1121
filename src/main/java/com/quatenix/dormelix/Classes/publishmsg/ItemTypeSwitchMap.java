/*
 * Gives switch statements case numbers for ItemType: HEADER maps to 1, FOOTER to 2, and any other
 * ordinal stays 0. Each store is guarded so that a NoSuchFieldError leaves that slot at 0.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public abstract class ItemTypeSwitchMap {
   public static final int[] $SwitchMap$com$lchr$dormelix$Classes$publishmsg$ItemType = new int[ItemType.values().length];

   static {
      try {
         $SwitchMap$com$lchr$dormelix$Classes$publishmsg$ItemType[ItemType.HEADER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$lchr$dormelix$Classes$publishmsg$ItemType[ItemType.FOOTER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
