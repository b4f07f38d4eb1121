/*
 * Abstract RecyclerView adapter whose subclasses supply the item list, a view type per position,
 * the per-item binding and a click callback. The view type doubles as a layout resource:
 * onCreateViewHolder inflates whatever getItemType returned into a PopViewHolder. onBindViewHolder
 * then attaches a click listener to the item root when clicks are enabled, before handing over to
 * convertItem.
 */
package com.welrinix.view.pop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.video.model.MoreData;

import java.util.ArrayList;

/**
 * 列表适配器公共实现基类
 ***/
public abstract class PopRecyclerAdapter extends RecyclerView.Adapter<PopViewHolder> {
    /**
     * 获取数据集合
     **/
    public abstract ArrayList<MoreData> getItems();

    /**
     * 获取不同布局的类型
     **/
    public abstract int getItemType(int position);

    /**
     * item内的业务处理，比如点击事件，填充数据等操作
     **/
    public abstract void convertItem(PopViewHolder holder, int position);

    /**
     * 是否允许子项的点击
     **/
    public boolean isClickEnabled() {
        // Subclasses return false here to stop onBindViewHolder from installing the click
        // listener.
        return true;
    }

    @Override public int getItemCount() {
        // getItems must not return null, since the count is read from it on every call.
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @NonNull @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType goes straight to inflate, so getItemType must return a layout resource id
        // rather than an arbitrary type number.
        return new PopViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override public void onBindViewHolder(@NonNull final PopViewHolder holder, final int position) {
        if (isClickEnabled()) {
            holder.getRootView().setClickable(true);
            // The listener reports the holder's current adapter position at click time, while
            // convertItem gets the holder's layout position.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    // NO_POSITION means the holder was removed or its data awaits a layout pass,
                    // so that click is dropped.
                    if (current != RecyclerView.NO_POSITION) {
                        onItemClick(v, current);
                    }
                }
            });
        }
        convertItem(holder, holder.getLayoutPosition());
    }

    /**
     * 子项点击回调
     **/
    public abstract void onItemClick(View view, int position);
}
