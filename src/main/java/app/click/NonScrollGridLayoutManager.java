/*
 * A grid layout manager that reports it cannot scroll in either direction, whatever the mode. A
 * grid nested in another list therefore lays out all its rows, and scrolling is left to the outer
 * list.
 */
package app.click;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {
  /**
   * Stored but not used to choose the result: modes 0, 1 and any other value all give false.
   */
  public final int mode;

  public NonScrollGridLayoutManager(Context context, int spanCount, int mode) {
    super(context, spanCount);
    this.mode = mode;
  }

  @Override
  public final boolean canScrollVertically() {
    switch (mode) {
      case 0:
        return false;
      case 1:
        return false;
    }
    return false;
  }

  @Override
  public final boolean canScrollHorizontally() {
    switch (mode) {
      case 0:
        return false;
      case 1:
        return false;
    }
    return false;
  }
}
