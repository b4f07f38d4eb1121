package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;

/**
 * A view-binding item binder of the app's multi-type lists: a subclass inflates its row binding in
 * onCreateViewBinding(inflater, parent), whatever the view type, and binds a row in
 * convert(holder, item), the holder being the binder's BinderVBHolder that keeps the binding.
 */
@SuppressWarnings("rawtypes")
public abstract class CommentAdapterHolder extends QuickViewBindingItemBinder {

    public abstract ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent);

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return onCreateViewBinding(layoutInflater, parent);
    }
}
