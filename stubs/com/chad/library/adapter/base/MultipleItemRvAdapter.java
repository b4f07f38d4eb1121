// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which the
// registry does not serve: an adapter whose rows are bound by providers: registerItemProvider() registers one provider per row type,
// getViewType() picks the type of each item, and the provider binds the row and handles its clicks.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private SparseArray<BaseItemProvider> mItemProviders;
    public ProviderDelegate mProviderDelegate; // public: the goods detail page looks up its banner provider here
    private final SparseIntArray layouts = new SparseIntArray();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public MultipleItemRvAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Call from the subclass constructor once its fields are set: registers the providers and their layouts. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            int key = mItemProviders.keyAt(i);
            BaseItemProvider provider = mItemProviders.get(key);
            provider.mData = mData;
            layouts.put(key, provider.layout());
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -0xff;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        syncProviderData();
    }

    private void syncProviderData() {
        if (mItemProviders == null) {
            return;
        }
        for (int i = 0; i < mItemProviders.size(); i++) {
            mItemProviders.valueAt(i).mData = mData;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        if (getOnItemClickListener() != null || getOnItemLongClickListener() != null) {
            return;
        }
        helper.itemView.setOnClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (p >= 0 && p < mData.size()) {
                provider.onClick(helper, mData.get(p), p);
            }
        });
        helper.itemView.setOnLongClickListener(v -> {
            int p = helper.getLayoutPosition() - getHeaderLayoutCount();
            return p >= 0 && p < mData.size() && provider.onLongClick(helper, mData.get(p), p);
        });
    }
}
