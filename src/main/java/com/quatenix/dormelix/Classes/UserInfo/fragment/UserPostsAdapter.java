/*
 * Shows the user's posts in a ListView. The view type for each row comes from the feed's tpl_type,
 * and creating and filling each row's holder is left to an AdapterItemHandler with setShowPlazaSee
 * and setShowAvatar turned off.
 */
package com.quatenix.dormelix.Classes.UserInfo.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;

import com.quatenix.dormelix.Classes.homepage.adapter.AdapterItemHandler;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.ui.activity.ParentActivity;

import java.util.List;

public class UserPostsAdapter extends BaseAdapter {
    private List<HomeFeeds> feeds;
    private AdapterItemHandler itemHandler;
    private Activity activity;

    @Override
    public Object getItem(int position) {
        return getFeed(position);
    }

    /**
     * Keeps the caller's list itself, so posts the fragment appends to that list appear once it
     * calls notifyDataSetChanged.
     */
    public UserPostsAdapter(ParentActivity activity, List<HomeFeeds> feeds) {
        this.activity = activity;
        this.feeds = feeds;
        this.itemHandler = new AdapterItemHandler(activity, this);
        itemHandler.setShowPlazaSee(false);
        itemHandler.setShowAvatar(false);
    }

    @Override
    public int getCount() {
        return feeds.size();
    }

    public HomeFeeds getFeed(int position) {
        return feeds.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return itemHandler.getItemTypeId(getFeed(position).tpl_type);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int ViewType = getItemViewType(position);

        BGARecyclerViewHolder dlv = null;
        // A recycled view is reused only if it carries a holder stored under the same view-type
        // tag key. Otherwise a new holder and view are created and the holder is stored under that
        // key.
        if (convertView != null && convertView.getTag(ViewType) != null) {
            dlv = (BGARecyclerViewHolder) convertView.getTag(ViewType);
        } else {
            dlv = itemHandler.createViewHolder(parent, ViewType);
            convertView = dlv.getViewHolderHelper().getConvertView();
            convertView.setTag(ViewType, dlv);
        }

        itemHandler.handleItem(dlv, position, getFeed(position));
        // The position is written on every bind because a recycled view moves between positions.
        convertView.setTag(R.id.item_adapter_handler_position, position); // 设置元素位置
        return convertView;
    }
}
