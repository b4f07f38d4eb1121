/*
 * View model that owns the loader map read by LoaderManagerImpl, with FACTORY used to create it;
 * onCleared empties the map when it holds no loaders.
 */
package app.loaders;

import androidx.lifecycle.ViewModel;
import androidx.navigation.c0_2;

import com.umeng.analytics.pro.a0_2;

import r.MonthItemClickListener;

public class LoaderViewModel extends ViewModel {
  public static final c0_2 FACTORY = new c0_2(1);
  public final MonthItemClickListener loaders = new MonthItemClickListener();

  @Override
  public final void onCleared() {
    int size = this.loaders.size();
    // With no loaders, the value slots up to count are nulled so they drop their references, and
    // the count and garbage flag are reset.
    if (size <= 0) {
      int n = loaders.count;
      Object[] objectArr = loaders.values;
      for (int i = 0; i < n; i++) {
        objectArr[i] = null;
      }
      loaders.count = 0;
      loaders.garbage = false;
    } else {
      // When loaders remain, the first value is read before a0_2.reportUnsupported is called.
      loaders.valueAt(0);
      a0_2.reportUnsupported();
    }
  }
}
