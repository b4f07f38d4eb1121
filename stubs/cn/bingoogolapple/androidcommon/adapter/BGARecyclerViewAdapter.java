/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) RecyclerView adapter, on AndroidX's RecyclerView (the
 * served 1.2.0 is on the old support library), in the form the app's callers use: a list of models bound into
 * one item layout, with an optional header row (first item, layout set by setHeaderLayout) and footer row (last item,
 * layout set by a(int)), typed rows when a type key is set (the model's field of that name, mapped by
 * getItemViewTypeExt and made by onCreateViewHolderExt), and an optional cap on the rows shown (setMaxCount).
 * Written from the callers, with the short name f(int) they use for the helper last bound at a position
 * (h, mContext and context = the context).
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    protected Context h;
    protected Context mContext;
    protected Context context;
    protected int mDefaultItemLayoutId;
    protected int mHeaderLayoutId;
    protected int mFooterLayoutId;
    protected int mAdLayoutId;
    protected String mTypeKey;
    protected int mMaxCount;
    protected List<M> mData = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    protected BGAOnRVItemClickListener mOnRVItemClickListener;
    protected final Map<Integer, BGAViewHolderHelper> mViewHolderHelpers = new HashMap<>();

    public BGARecyclerViewAdapter(Context context, int defaultItemLayoutId) {
        h = context;
        mContext = context;
        this.context = context;
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /** Footer row layout: the last item is bound through b(helper, position, model). */
    public void a(int footerLayoutId) {
        mFooterLayoutId = footerLayoutId;
    }

    public boolean a() {
        return mFooterLayoutId != 0;
    }

    /** Header row layout: the first item is bound through fillHeaderData(helper, position, model). */
    public void setHeaderLayout(int headerLayoutId) {
        mHeaderLayoutId = headerLayoutId;
    }

    public boolean b() {
        return mHeaderLayoutId != 0;
    }

    /** Ad row layout; ad rows are bound through d(helper, position, model). */
    public void c(int adLayoutId) {
        mAdLayoutId = adLayoutId;
    }

    public boolean c() {
        return mAdLayoutId != 0;
    }

    public void setTypeKey(String typeKey) {
        mTypeKey = typeKey;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        return mMaxCount > 0 ? Math.min(mMaxCount, mData.size()) : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (b() && position == 0) {
            return TYPE_HEADER;
        }
        if (a() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if (mTypeKey != null) {
            Object type = typeOf(mData.get(position));
            if (type != null) {
                return extra != null ? extra.a(position, String.valueOf(type)) : getItemViewTypeExt(String.valueOf(type));
            }
        }
        return TYPE_ITEM;
    }

    private Object typeOf(M model) {
        try {
            Field field = model.getClass().getField(mTypeKey);
            return field.get(model);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The object that types, makes and binds the typed rows instead of the *Ext methods (the app's copy of the library). */
    protected BGARecycleViewAdapterExtrInter<M> extra;

    public void setAdapterExtra(BGARecycleViewAdapterExtrInter<M> extra) {
        this.extra = extra;
    }

    protected int getItemViewTypeExt(String type) {
        return TYPE_ITEM;
    }

    protected BGARecyclerViewHolder onCreateViewHolderExt(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindViewHolderExt(BGARecyclerViewHolder holder, int position, Map<Integer, BGAViewHolderHelper> viewHolderHelpers) {
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_HEADER ? mHeaderLayoutId
                : viewType == TYPE_FOOTER ? mFooterLayoutId
                : viewType == TYPE_ITEM ? mDefaultItemLayoutId : 0;
        BGARecyclerViewHolder holder;
        if (layoutId == 0) {
            holder = extra != null ? extra.a(parent, viewType) : onCreateViewHolderExt(parent, viewType);
        } else {
            View itemView = LayoutInflater.from(parent != null ? parent.getContext() : h).inflate(layoutId, parent, false);
            holder = new BGARecyclerViewHolder(h, itemView, mOnRVItemClickListener, null);
        }
        BGAViewHolderHelper helper = holder.getViewHolderHelper();
        helper.a(viewType);
        helper.setOnItemChildClickListener(mOnItemChildClickListener);
        setItemChildListener(helper);
        return holder;
    }

    /**
     * Registers the child views whose clicks go to the child-click listener; subclasses override this or
     * registerChildClicks(helper).
     */
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        registerChildClicks(helper);
    }

    protected void registerChildClicks(BGAViewHolderHelper helper) {
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        BGAViewHolderHelper helper = holder.getViewHolderHelper();
        helper.setPosition(position);
        mViewHolderHelpers.put(position, helper);
        M model = mData.get(position);
        int viewType = helper.a();
        if (viewType == TYPE_HEADER && b()) {
            fillHeaderData(helper, position, model);
        } else if (viewType == TYPE_FOOTER && a()) {
            b(helper, position, model);
        } else if (viewType == TYPE_ITEM) {
            fillData(helper, position, model);
        } else if (extra != null) {
            extra.a(holder, position, mViewHolderHelpers);
        } else {
            onBindViewHolderExt(holder, position, mViewHolderHelpers);
        }
    }

    /** Binds one item row; subclasses override this or bindItem. */
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
        bindItem(helper, position, model);
    }

    protected void bindItem(BGAViewHolderHelper helper, int position, M model) {
    }

    /** Binds the footer row. */
    protected void b(BGAViewHolderHelper helper, int position, M model) {
    }

    /** Binds the header row. */
    protected void fillHeaderData(BGAViewHolderHelper helper, int position, M model) {
    }

    protected void d(BGAViewHolderHelper helper, int position, M model) {
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        if (data != null) {
            mData = data;
        } else {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addFirstItem(M model) {
        mData.add(0, model);
        notifyItemInserted(0);
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void removeItem(M model) {
        int position = mData.indexOf(model);
        if (position >= 0) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /** The helper last bound at this position. */
    public BGAViewHolderHelper f(int position) {
        return mViewHolderHelpers.get(position);
    }

    public M getLastItem() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }
}
