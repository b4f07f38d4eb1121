/*
 * Holds the settings for one paged request: page type, owner, name, URL, a parameter map and a
 * client built from the URL and item class. Parameters are added one at a time by putEntry or in
 * bulk by putAll, which sends every entry through putEntry.
 */
package com.quatenix.modulebase.paging2;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import dialog.ActionSheetDialog;

public final class PageRequest {
   public final Object owner;
   public ActionSheetDialog client;
   public final String url;
   public int retryCount;
   public final String name;
   public final HashMap params;
   public final int pageType;

   public PageRequest(int pageType, LifecycleOwner owner, String name, HashMap params, String url, Class itemClass) {
      this.pageType = pageType;
      this.owner = owner;
      this.name = name;
      this.url = url;
      // A null map becomes a new empty one; otherwise the caller's map object itself is kept, so
      // later putEntry calls change it too.
      this.params = params == null ? new HashMap() : params;
      this.client = new ActionSheetDialog(26, url, itemClass);
   }

   public final void putEntry(String key, String value) {
      // Fails with NullPointerException on a null key before anything is stored; a null value is
      // stored as an empty string.
      key.getClass();
      if (value == null) {
         value = "";
      }

      this.params.put(key, value);
   }

   public final void putAll(Map map) {
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Each key and value is cast to String, so any other type throws ClassCastException; an
         // empty map adds nothing.
         this.putEntry((String)entry.getKey(), (String)entry.getValue());
      }

   }
}
