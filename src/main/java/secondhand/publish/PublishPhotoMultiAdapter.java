/*
 * Multi-type adapter for the photo picker list. getViewType reads each item's kind, and the two
 * registered providers claim kinds 3 and 2. mediaType must hold its final value when
 * registerItemProvider runs, because it is copied into each provider at that point.
 */
package secondhand.publish;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.util.ProviderDelegate;

import data.holder.TypedValue2;

import java.util.List;

public final class PublishPhotoMultiAdapter extends MultipleItemRvAdapter {
    public static final int ITEM_TYPE_DEFAULT = 0;
    public int mediaType;

    @Override
    public final int getViewType(Object item) {
        // Throws ClassCastException for any item that is not a TypedValue2.
        return ((TypedValue2)item).kind;
    }

    // Registers the add-button provider and the photo provider, both with the current media type.
    @Override
    public final void registerItemProvider() {
        ProviderDelegate delegate = mProviderDelegate;
        int mediaType = this.mediaType;
        PublishPhotoItemDelegate addDelegate = new PublishPhotoItemDelegate(0);
        // A copy of the value: changing the adapter's mediaType later does not reach providers
        // that are already registered.
        addDelegate.mediaType = mediaType;
        delegate.registerProvider(addDelegate);
        PublishPhotoItemDelegate imageDelegate = new PublishPhotoItemDelegate(1);
        imageDelegate.mediaType = mediaType;
        delegate.registerProvider(imageDelegate);
    }

    public PublishPhotoMultiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
