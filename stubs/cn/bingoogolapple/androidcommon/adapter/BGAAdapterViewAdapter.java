/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) ListView adapter (the served 1.2.0 is on the old
 * support library), in the form the app's callers use: a list of models bound into one item layout, with an
 * optional footer row (the last item, layout set by a(int), bound through b(helper, position, model)).
 * Written from the callers, with their short name b(int) for the helper last bound at a position.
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

    protected Context mContext;
    protected final int mItemLayoutId;
    protected int mFooterLayoutId;
    protected List<M> mData = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    private final SparseArray<BGAViewHolderHelper> mBoundHelpers = new SparseArray<>();

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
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
            convertView = LayoutInflater.from(mContext).inflate(viewType == TYPE_FOOTER ? mFooterLayoutId : mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            helper.a(viewType);
            helper.setOnItemChildClickListener(mOnItemChildClickListener);
            setItemChildListener(helper);
            convertView.setTag(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        helper.setPosition(position);
        mBoundHelpers.put(position, helper);
        if (viewType == TYPE_FOOTER) {
            b(helper, position, getItem(position));
        } else {
            fillData(helper, position, getItem(position));
        }
        return convertView;
    }

    /** Registers the child views whose clicks go to the child-click listener. */
    protected void setItemChildListener(BGAViewHolderHelper helper) {
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    protected void b(BGAViewHolderHelper helper, int position, M model) {
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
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

    public void addMoreData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    public M getLastItem() {
        return mData.isEmpty() ? null : mData.get(mData.size() - 1);
    }

    public BGAViewHolderHelper b(int position) {
        return mBoundHelpers.get(position);
    }
}
