/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) ListView adapter (the served 1.2.0 is on the old
 * support library), in the form the app's callers use: a list of models bound into one item layout, with an
 * optional footer row (the last item, layout set by a(int), bound through b(helper, position, model)).
 * Written from the callers, with their short names (b(List) = setData, a(List) = addMoreData, a(M) = addLastItem, b() = getLastItem, b(int) = the helper
 * last bound at a position, e = context).
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context e;
    protected final int mItemLayoutId;
    protected int mFooterLayoutId;
    protected List<M> mData = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    private final SparseArray<BGAViewHolderHelper> mBoundHelpers = new SparseArray<>();

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        e = context;
        mItemLayoutId = itemLayoutId;
    }

    /** Footer row layout. */
    public void a(int footerLayoutId) {
        mFooterLayoutId = footerLayoutId;
    }

    public boolean a() {
        return mFooterLayoutId != 0;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return a() && position == getCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        BGAViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(e).inflate(viewType == TYPE_FOOTER ? mFooterLayoutId : mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            helper.a(viewType);
            helper.setOnItemChildClickListener(mOnItemChildClickListener);
            a(helper);
            convertView.setTag(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        helper.setPosition(position);
        mBoundHelpers.put(position, helper);
        if (viewType == TYPE_FOOTER) {
            b(helper, position, getItem(position));
        } else {
            a(helper, position, getItem(position));
        }
        return convertView;
    }

    /** Registers the child views whose clicks go to the child-click listener. */
    protected void a(BGAViewHolderHelper helper) {
    }

    protected abstract void a(BGAViewHolderHelper helper, int position, M model);

    protected void b(BGAViewHolderHelper helper, int position, M model) {
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void a(BGAOnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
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

    public void b(List<M> data) {
        setData(data);
    }

    public void addMoreData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void a(List<M> data) {
        addMoreData(data);
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    public void a(M model) {
        addLastItem(model);
    }

    public M b() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    public BGAViewHolderHelper b(int position) {
        return mBoundHelpers.get(position);
    }
}
