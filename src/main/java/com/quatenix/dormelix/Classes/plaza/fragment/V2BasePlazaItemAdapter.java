/*
 * A RecyclerView adapter for plaza feed items. It reads each item's type from the "tpl_type" key.
 * Type lookup, view holder creation and binding all go to an AdapterItemHandler, which calls back
 * into this class through onclick. Each of those three steps throws IllegalArgumentException when
 * the handler does not support a type, so an unknown template fails when it is first shown.
 * Subclasses can customise bindItem, onItemChildClick and onclick.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.homepage.adapter.AdapterItemHandler;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.Map;

public class V2BasePlazaItemAdapter extends CommonBGARvAdapter implements BGAOnItemChildClickListener, AdapterItemHandler.onClick {

    private ParentActivity activity;
    private AdapterItemHandler itemHandler;

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HAModel item) {
        // Forwards to bindItem, which does nothing here and exists for subclasses to override.
        bindItem(helper, position, item);
    }

    public V2BasePlazaItemAdapter(ParentActivity activity, int showMaxCount) {
        // The layout passed to the base class is an empty view, since the real item layouts come
        // from the handler per view type.
        super(activity, R.layout.lchr_empty_view);

        setTypeKey("tpl_type");
        this.activity = activity;
        itemHandler = new AdapterItemHandler(activity, this);
        itemHandler.setShowPlazaSee(false);

        // Zero or a negative count leaves the base adapter's limit unchanged; a positive value
        // caps how many items are shown.
        if (showMaxCount > 0) {
            setMaxCount(showMaxCount);
        }
    }

    /**
     * This flag is passed to the handler's avatar visibility, not to a click listener.
     */
    public void setItemClickEnabled(boolean itemClickEnabled) {
        if (itemHandler != null)
            itemHandler.setShowAvatar(itemClickEnabled);
    }

    /**
     * This flag is passed to the handler's cancel-operation visibility.
     */
    public void setItemLongClickEnabled(boolean itemLongClickEnabled) {
        if (itemHandler != null)
            itemHandler.setCancelOperationVisible(itemLongClickEnabled);
    }

    @Override
    protected int getItemViewTypeExt(String s) {
        // The handler returns -1 for a type string it does not know. That is turned into an
        // exception here instead of an invalid view type.
        int itemTypeId = itemHandler.getItemTypeId(s);
        if (itemTypeId == -1) {
            throw new IllegalArgumentException("recyclerview adapter view type " + s + " not found");
        } else {
            return itemTypeId;
        }
    }

    @Override
    protected BGARecyclerViewHolder onCreateViewHolderExt(ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = itemHandler.createViewHolder(parent, viewType);
        if (holder == null) {
            throw new IllegalArgumentException("onCreateViewHolderExt viewType --> " + viewType + " not implement onCreateViewHolder ..");
        } else {
            return holder;
        }
    }

    @Override
    protected void onBindViewHolderExt(BGARecyclerViewHolder holder, int position, Map<Integer, BGAViewHolderHelper> map) {
        // Each item is cast to HomeFeeds, so every item in this adapter must be one. A false
        // result from the handler means it bound nothing for this view type.
        boolean hasBound = itemHandler.handleItem(holder, position, (HomeFeeds) getItem(position));
        if (!hasBound)
            throw new IllegalArgumentException("onBindViewHolderExt viewType --> " + holder.getViewHolderHelper().a() + " not implement onBindViewHolderExt ..");
    }

    protected void bindItem(BGAViewHolderHelper helper, int position, HAModel item) {

    }

    @Override
    public void onItemChildClick(View view, int i) {
        // Returns at once on a rapid repeat tap.
        if (CommTool.isFastClick())
            return;
    }

    @Override
    public void onclick(View view, int position, HomeFeeds item) {

    }
}
