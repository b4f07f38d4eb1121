/*
 * Stand-in for BGAAdapter's (cn.bingoogolapple:bga-adapter) view holder helper: finds and caches a row's views,
 * sets texts and reports child clicks with the row's position. The served 1.2.0 AAR is built on the old support
 * library, which this AndroidX app cannot host; written from the app's callers, with the short names a(int) and
 * a() they use for the view type the row was made for.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected final ViewGroup mParent;
    protected final View mConvertView;
    protected BGAOnItemChildClickListener mOnItemChildClickListener;
    protected int mPosition;
    protected int mViewType;

    public BGAViewHolderHelper(ViewGroup parent, View convertView) {
        mParent = parent;
        mConvertView = convertView;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /** Keeps the view type the row was made for. */
    public void a(int viewType) {
        mViewType = viewType;
    }

    public int a() {
        return mViewType;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Reports clicks on the child view with this id to the child-click listener. */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(v, mPosition);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
