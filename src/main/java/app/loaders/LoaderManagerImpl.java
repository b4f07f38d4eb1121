/*
 * Pairs a lifecycle owner with a LoaderViewModel taken from that owner's ViewModelStore. dump
 * prints loader state, and toString builds a short tag from the owner.
 */
package app.loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.umeng.analytics.pro.a0_2;

import java.io.PrintWriter;

import m0.DebugUtils;
import r.MonthItemClickListener;

public final class LoaderManagerImpl extends LoaderManagerFactory {

  public final Object owner;
  public final LoaderViewModel viewModel;

  public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore store) {
    owner = lifecycleOwner;
    // ViewModelProvider returns the instance already held by the store if there is one, so
    // managers built over the same store share one loader map.
    viewModel = (LoaderViewModel) new ViewModelProvider(store, LoaderViewModel.FACTORY).get(
        LoaderViewModel.class);
  }

  public final void dump(final String prefix, final PrintWriter fd) {
    MonthItemClickListener monthItemClickListener = viewModel.loaders;

    final int n = monthItemClickListener.size();

    // Nothing is printed when there are no loaders, so an empty map leaves the writer untouched.
    if (n > 0) {
      fd.print(prefix);
      fd.println("Loaders:");
      if (monthItemClickListener.size() > 0) {
        // Only the entry at index 0 is examined; when it is non-null, a0_2.reportUnsupported is
        // called instead of printing.
        final Object o = monthItemClickListener.valueAt(0);
        if (o != null) {
          a0_2.reportUnsupported();
        } else {
          fd.print(prefix);
          fd.print("  #");
          fd.print(monthItemClickListener.keyAt(0));
          fd.print(": ");
          throw null;
        }
      }
    }
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder(128);
    sb.append("LoaderManager{");
    // The identity hash, in hex, tells apart managers for the same owner, e.g.
    // "LoaderManager{1b2c3d in ...}}".
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" in ");
    DebugUtils.buildShortClassTag(owner, sb);
    sb.append("}}");
    return sb.toString();
  }
}
