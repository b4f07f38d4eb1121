/*
 * Extends a recycler adapter with the home feed's view types. Type strings become view-type ids,
 * holders are created and items are bound, all through one AdapterItemHandler that the constructor
 * builds from the host ParentActivity and the wrapped adapter. When a holder can't be created or
 * an item can't be bound, the code throws rather than leaving a blank row.
 */
package com.quatenix.dormelix.Classes.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGARecycleViewAdapterExtrInter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.Map;

public class HomeListViewAdapterExtra extends BGARecycleViewAdapterExtrInter<HAModel> {

    private AdapterItemHandler itemHandler;
    private ParentActivity activity;

    public AdapterItemHandler getItemHandler() {
        return itemHandler;
    }

    public HomeListViewAdapterExtra(Context context,BGARecyclerViewAdapter adapter) {
        super(context,adapter);
        // The handler is built with a ParentActivity, so any other kind of Context is rejected at
        // construction.
        if(!(context instanceof ParentActivity)){
            throw new IllegalArgumentException("context must be extends ParentActivty");
        }
        this.activity = (ParentActivity) context ;

        itemHandler = new AdapterItemHandler(activity, adapter);
    }

    @Override
    public int a(int position, String type) {
        int type_num = itemHandler.getItemTypeId(type);

        // A type string the handler does not know comes back as -1 and is mapped to view type 1.
        // For example, an unknown "x" yields 1, while a known type keeps its own id.
        if(type_num==-1){
            return 1;
        }
        return type_num;
    }

    @Override
    public BGARecyclerViewHolder a(ViewGroup parent, int viewTypeNum) {
        BGARecyclerViewHolder holder = itemHandler.createViewHolder(parent,viewTypeNum);

        // A view type with no matching holder is treated as a usage error and throws instead of
        // passing null on to the recycler.
        if(holder==null){
            throw new RuntimeException("there is no type that matches the type " +
                    viewTypeNum + " + make sure your using types correctly");
        }

        return holder;
    }

    @Override
    public void a(BGARecyclerViewHolder holder, int position,Map<Integer,BGAViewHolderHelper> viewHolderHelperMap) {
        if(holder!=null){
            // The item at this position is cast to HomeFeeds. If handleItem returns false, the
            // bind throws with text from the holder's helper in the message.
            HomeFeeds feeds = (HomeFeeds) a(position);
            boolean isHandle = itemHandler.handleItem(holder,position,feeds);
            if(isHandle == false){
                throw new IllegalArgumentException("onBindViewHolder -->" + holder.getViewHolderHelper().a());
            }
        }
    }

    @Override
    public void a(View itemView, int position) {
        // Clicks inside the CommTool fast-click window are dropped. Nothing else happens here; the
        // listener given to setOnItemClickListener goes to the handler.
        if(CommTool.isFastClick()){
            return;
        }


    }

    public void setOnItemClickListener(AdapterItemHandler.onClick onClicker){
        itemHandler.setClickListener(onClicker);
    }
}
