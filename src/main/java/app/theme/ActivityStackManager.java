/*
 * Keeps one shared list and uses it for two jobs. The synchronized lookups treat its elements as
 * TranscoderEntry and pick a transcoder or the reachable target types for a pair of classes.
 * applyNightMode treats the same elements as StatefulPage, pushes a mode to each of them, and
 * saves the mode in the "night_mode" preferences, which getNightMode reads back. getInstance
 * lazily creates the shared instance with variant 0, which falls to the default case and starts
 * with an empty list.
 */
package app.theme;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import v4.TranscoderEntry;

public final class ActivityStackManager {
  /**
   * Double-checked locking in getInstance sets this field once; later calls read it without
   * locking.
   */
  public static ActivityStackManager instance;
  public final ArrayList transcoders;

  // The variant decides how the shared list starts out.
  public ActivityStackManager(int variant) {
    // Only variant 2 starts non-empty, with a DefaultImageHeaderParser; variant 1 presizes capacity to 2.
    switch (variant) {
      case 1:
        transcoders = new ArrayList(2);
        return;
      case 2:
        transcoders = new ArrayList();
        transcoders.add(new DefaultImageHeaderParser());
        return;
      case 3:
        transcoders = new ArrayList();
        return;
      case 4:
        transcoders = new ArrayList();
        return;
      default:
        transcoders = new ArrayList();
        return;
    }
  }

  public static ActivityStackManager getInstance() {
    if (instance == null) {
      synchronized (ActivityStackManager.class) {
        if (instance == null) {
          instance = new ActivityStackManager(0);
        }
      }
    }
    return instance;
  }

  public synchronized ResourceTranscoder getTranscoder(final Class from, final Class to) {
    // When the source type already fits the target, e.g. from String to Object, the identity
    // transcoder is returned and the list is not searched.
    if (to.isAssignableFrom(from)) {
      return UnitTranscoder.get();
    }

    // Entries are tried in list order and the first match wins, so earlier entries take priority
    // over later ones.
    for (final TranscoderEntry entry : (ArrayList<TranscoderEntry>) this.transcoders) {
      if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass)) {
        return entry.transcoder;
      }
    }

    // Unlike findTranscodeTypes, a pair with no match is an error here rather than an empty
    // result.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + from + " to " + to);
  }

  public synchronized ArrayList findTranscodeTypes(final Class from, final Class to) {
    final ArrayList arrayList = new ArrayList();
    if (to.isAssignableFrom(from)) {
      arrayList.add(to);
      return arrayList;
    }

    for (final TranscoderEntry entry : (ArrayList<TranscoderEntry>) this.transcoders) {
      // Target classes are collected in list order without duplicates; no match yields an empty
      // list.
      if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass)
          && !arrayList.contains(entry.toClass)) {
        arrayList.add(entry.toClass);
      }
    }

    return arrayList;
  }

  public void applyNightMode(Application application, int mode) {
    // Only modes 1 and 2 are acted on; any other value changes no page and writes nothing.
    if (mode != 2 && mode != 1) {
      return;
    }
    Iterator iterator = this.transcoders.iterator();

    while (iterator.hasNext()) {
      // Each element is cast to StatefulPage, so the list must hold only pages when this runs.
      StatefulPage page = (StatefulPage) iterator.next();
      page.toggleNightMode(mode);
    }
    if (mode != 2 && mode != 1) {
      return;
    }

    // apply() writes in the background.
    SharedPreferences prefs = application.getSharedPreferences("night_mode", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();

    editor.putInt("mode", mode);
    editor.apply();
  }

  /**
   * The stored mode: 1 is night, 2 (also when nothing is stored yet) is light.
   */
  public int getNightMode(Context context) {
    return context.getSharedPreferences("night_mode", Context.MODE_PRIVATE).getInt("mode", 2);
  }
}
