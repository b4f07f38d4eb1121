/*
 * Builds a LoaderManagerImpl from a lifecycle owner.
 */
package app.loaders;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagerFactory {

  public static LoaderManagerImpl create(LifecycleOwner lifecycleOwner) {
    // The owner must also be a ViewModelStoreOwner, or this cast throws ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore();
    return new LoaderManagerImpl(lifecycleOwner, store);
  }
}
