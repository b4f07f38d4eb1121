/*
 * Sort panel shared by the fish farm list and the shop list. It builds one text item per order
 * type from FishFarmConfig. Tapping an item makes it the only checked one, shows its name on
 * triggerView and reloads the list with that order id. shopMode decides whether the farm list or
 * the shop list is reloaded, and the matching map, if visible, is refreshed after a fixed delay.
 * Other clicks on the panel are passed on to triggerView.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.common.customview.ListViewItemText;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import com.quatenix.dormelix.Classes.ixrario.main.map.IxraRioMapFragment;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * 渔场 - 渔场排序机制
 * 1.格式化数据
 * 2.加载界面
 */
public class QueryLastedNearFragment extends ParentQueryFragment{
	
	public static String TAG=QueryLastedNearFragment.class.getName();
	private LinearLayout contentLayout;
	/**
	 * The item currently checked, kept so the next selection can uncheck it and leave at most one
	 * checked.
	 */
	private ListViewItemText selectedItem;

	public static QueryLastedNearFragment newInstance(){
		QueryLastedNearFragment fragment=new QueryLastedNearFragment();
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=super.onCreateView(inflater, container, savedInstanceState);

		// Background clicks reach onClick and are forwarded to triggerView.
		view.setOnClickListener(this);
		
		contentLayout=(LinearLayout)view.findViewById(R.id.lasted_near_content);
		
		return view;
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.fishfarmlist_query_lasted_near;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		LayoutInflater layoutInflater = (LayoutInflater) ProjectApplication.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		     
           JSONArray jsonArray=FishFarmConfig.getInstance().getOrderTypes();
           if (jsonArray!=null) {
        	   JSONObject arrayJO;
               int size=jsonArray.size();
               for (int i = 0; i < size; i++) {
            	   arrayJO = jsonArray.getJSONObject(i);
            	   // id and name are captured per item by the click listener below; name becomes
            	   // the trigger label, id the sort key.
            	   final String id = arrayJO.getString("id");
            	   final String name = arrayJO.getString("name");
            	   final ListViewItemText itemText = (ListViewItemText)layoutInflater.inflate(R.layout.farmlist_query_text, null);
            	   itemText.setItemStr(name);
            	   
            	   itemText.setTextOnClickInterface(new ListViewItemText.TextOnClickInterface() {
					@Override
					public void onClick(View view) {
						DLog.debug("queryNearby",itemText.toString());
						if(selectedItem!=null)
						   selectedItem.setChked(false);
						itemText.setChked(true);
						selectedItem=itemText;
						
						((ImageViewButton)triggerView).setText(name);
						((ImageViewButton)triggerView).setSelected(false);
						
						// In farm mode the id becomes the farm list's filt type; in shop mode it
						// becomes the shop list's order type. Each branch then schedules a refresh
						// of its own map.
						if(!shopMode){
						    farmListFragment.setFiltType(id);
						    farmListFragment.loadList();
						    refreshFarmMap();
						}else{
							shopListFragment.setOrderType(id);
							shopListFragment.loadShops();
							refreshShopMap();
						}
						
					}
				});
            	   
            	   contentLayout.addView(itemText);
               }
           }
	}
	
	/**
	 * Only the default branch exists, so every click on this fragment's own views goes to
	 * triggerView when it is set.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			if(triggerView!=null)
		      triggerView.performClick();
			break;
		}
	}

	
	/**
	 * Waits 1500 ms on a Handler bound to the calling thread's looper. Then, if the shop map is
	 * attached and visible, it rebuilds the markers from the shop adapter's data at that moment
	 * and resets the overlay. Like toShopMapModels, it leaves out the adapter's last item.
	 */
	public void refreshShopMap(){
		 
         new Handler().postDelayed(new Runnable(){  
              public void run() {  
            	  // Returns early when the fragment manager is unavailable by the time the delayed
            	  // task runs.
            	  if(getSupportFragmentManager()==null)
            		  return;
            	  
            	  IxraRioMapFragment ixraRioMapFragment=(IxraRioMapFragment) getSupportFragmentManager().findFragmentByTag(IxraRioMapFragment.TAG);
            	  if(ixraRioMapFragment!=null&&!ixraRioMapFragment.isHidden()){
            		  List<HAModel> shopModels=shopListFragment.getAdapter().getData();
            		  ixraRioMapFragment.setModelList(toShopMapModels(shopModels));
            		  ixraRioMapFragment.resetOverlay();
            	  }
              }  
         }, 1500);  
	}
	
	/**
	 * Same delayed refresh for the farm map, applying toFarmMapModels to the farm adapter's data;
	 * a hidden or absent map is left alone.
	 */
	public void refreshFarmMap(){
		 
        new Handler().postDelayed(new Runnable(){  
             public void run() {  
           	  if(getSupportFragmentManager()==null)
           		  return;
           	  
           	  FishFarmMapFragment fishFarmMapFragment=(FishFarmMapFragment) getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG);
           	  if(fishFarmMapFragment!=null&&!fishFarmMapFragment.isHidden()){
           		 List<HAModel> farmModels=farmListFragment.getAdapter().getData();
           		 fishFarmMapFragment.setModelList(toFarmMapModels(farmModels));
           		 fishFarmMapFragment.resetOverlay();       		 
           	  }
             }  
        }, 1500);  
	}
}
