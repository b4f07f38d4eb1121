/*
 * Multi-type list adapter whose provider setup and view-type lookup both branch on the kind field.
 * Kind 0 reads each type from TypedData items and registers three providers: a detail delegate, a
 * home-section provider given a RecycledViewPool, and a detail provider pointing back at this
 * adapter. Any other kind reads itemType from HeaderItemWrapper items and registers mall, detail
 * and two delegate providers wired to an r_2 host. host is typed as Object and cast per kind, so
 * its runtime type must match the kind.
 */
package app.syrinex.detail2;

import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DetailItemDelegate;
import app.click.DetailItemProvider;
import app.click.HomeSectionProvider;
import app.mall.adapter2.MallMultiItemAdapter;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import utils.AppUtils;

import listitem.HeaderItemWrapper;

import shop.model.TypedData;

import java.util.ArrayList;
import java.util.List;

public final class MixedListAdapter extends MultipleItemRvAdapter {
    public Object host;
    public final int kind;

    /**
     * Stores kind 1 and leaves host unset. The default branch of registerItemProvider casts host
     * to r_2, so host must hold an r_2 before providers are registered.
     */
    public MixedListAdapter(int kind, List data) {
        super(kind, data);
        this.kind = 1;
    }

    /**
     * This constructor sets kind 0 with a RecyclerView.RecycledViewPool host and registers providers immediately through finishInitialize().
     * kind and host must already be set before that call, because registerItemProvider() reads them.
     */
    public MixedListAdapter(ArrayList data, RecyclerView.RecycledViewPool host) {
        super(0, data);
        this.kind = 0;
        this.host = host;
        finishInitialize();
    }

    // Returns the view type of an item for this list kind.
    @Override
    public final int getViewType(Object data) {
        // Items must be TypedData for kind 0 and HeaderItemWrapper otherwise; an item of the other
        // class fails the cast.
        switch (this.kind) {
            case 0:
                return ((TypedData) data).getType();
            default:
                return ((HeaderItemWrapper) data).itemType;
        }
    }

    // Registers the item providers for this list kind.
    @Override
    public final void registerItemProvider() {
        switch (this.kind) {
            case 0:
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(7));
                // The pool passed to the constructor is handed to the section provider as its
                // recycledViewPool.
                RecyclerView.RecycledViewPool sectionHost = (RecyclerView.RecycledViewPool) this.host;
                HomeSectionProvider homeSectionProvider = new HomeSectionProvider(2);
                homeSectionProvider.recycledViewPool = sectionHost;
                this.mProviderDelegate.registerProvider(homeSectionProvider);
                DetailItemProvider detailItemProvider = new DetailItemProvider(1);
                // In this branch the provider's host is the adapter itself; in the other branch it
                // is the r_2 host.
                detailItemProvider.host = this;
                this.mProviderDelegate.registerProvider(detailItemProvider);
                return;
            default:
                r_2 hostView = (r_2) this.host;
                MallMultiItemAdapter mallProvider = new MallMultiItemAdapter(5);
                // The mall provider's owner is whichever activity AppUtils reports as topmost at
                // registration time, not one passed in.
                mallProvider.owner = AppUtils.getTopActivity();
                mallProvider.shared = hostView;
                this.mProviderDelegate.registerProvider(mallProvider);
                DetailItemProvider hostProvider = new DetailItemProvider(7);
                hostProvider.host = hostView;
                this.mProviderDelegate.registerProvider(hostProvider);
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(24));
                this.mProviderDelegate.registerProvider(new DetailItemDelegate(23));
                return;
        }
    }
}
