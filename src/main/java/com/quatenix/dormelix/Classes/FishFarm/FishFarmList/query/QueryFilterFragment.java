/*
 * Filter panel for the fish farm list. It builds one selectable group per filter type from
 * FishFarmConfig. On commit it turns the checked options into a query string for the farm list, or
 * switches between list and map. Groups are found again by a computed id, so the build loop and
 * the commit loop must walk the same filter-type array in the same order. Other clicks, including
 * on the panel background, go to triggerView, and an EventBackList event returns from the map to
 * the list.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList.query;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quatenix.common.customview.ImageViewButton;
import android.widget.RadioGroup;
import com.quatenix.common.customview.SearchFilterItemText;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmConfig;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmList.FishFarmListFragment;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmMap.FishFarmMapFragment;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 筛选 - 渔场筛选
 * 更新搜索条件
 */
public class QueryFilterFragment extends ParentQueryFragment{

	public static String TAG=QueryFilterFragment.class.getName();

	private LinearLayout contentLayout;
	private Button commitButton;

	/**
	 * Rebuilt from empty on each commit as tag:value| pairs and handed to the farm list as its
	 * range value.
	 */
	private String filterQuery="";

	public static QueryFilterFragment newInstance(){
		QueryFilterFragment fragment=new QueryFilterFragment();

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=super.onCreateView(inflater, container, savedInstanceState);

		// Clicks on the panel background fall through to the default branch of onClick.
		view.setOnClickListener(this);

		contentLayout=(LinearLayout)view.findViewById(R.id.filter_search_content);
		commitButton=(Button) view.findViewById(R.id.filter_commit);

		commitButton.setOnClickListener(this);

		return view;
	}

	@Override
	protected int getContentLayout(){

		return R.layout.fishfarmlist_query_filter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LayoutInflater layoutInflater = (LayoutInflater) ProjectApplication.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		JSONArray jsonArray= FishFarmConfig.getInstance().getFiltTypes();
		if(jsonArray!=null){
            int size=jsonArray.size();
            JSONObject filterJO;
            for(int i=0;i<size;++i){
                   filterJO=jsonArray.getJSONObject(i);
	            	SearchFilterItemText searchFilterItemText=(SearchFilterItemText)layoutInflater.inflate(R.layout.fishfarmlist_query_filter_item, null);
	            	// Item i gets id (i+1)*19870 and flag (i+1)*1987; onClick finds item i's
	            	// RadioGroup by (i+1)*1987, so for i=0 the item is 19870 and its group 1987.
	            	searchFilterItemText.setId((i+1)*19870);
	
	            	searchFilterItemText.setFlag((i+1)*1987);
	            	// The fastjson object is serialised and reparsed with Gson, since the item
	            	// takes a Gson JsonObject.
	            	searchFilterItemText.setJsonObject(com.google.gson.JsonParser.parseString(filterJO.toJSONString()).getAsJsonObject());
	
					// The listener does nothing; selections are read only when the commit button
					// is pressed.
					searchFilterItemText.setSearchOnCheckedChangeListener(new SearchFilterItemText.OnSearchCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
						}
					});
	
	            	contentLayout.addView(searchFilterItemText);
           }
        }
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.filter_commit:
			JSONArray jsonArray= FishFarmConfig.getInstance().getFiltTypes();
			if(jsonArray!=null){
				filterQuery="";
				// The commit loop reads the filter types again, so it covers the groups built in
				// onActivityCreated only while the config still returns the same array.
				int p_length=jsonArray.size();
				boolean condCommit=false;
				boolean countReset=false;
				for(int i=0;i<p_length;++i){
					RadioGroup radioGroup=(RadioGroup)rootView.findViewById((i+1)*1987);
					RadioButton checkedButton=(RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
					// A group tagged is_map counts as the map control. A group with nothing
					// checked is also routed here, and then adds nothing to the query.
					if("is_map".equals(radioGroup.getTag().toString())||checkedButton==null){
						//使用地图
						if(checkedButton!=null&&"2".equals(checkedButton.getTag().toString())){
							countReset=true;
						}	
					}else{  //筛选类别
						
						// Example: groups tagged a and b with checked tags 0 and 3 give
						// "a:0|b:3|", and the trailing | is kept.
						filterQuery+=radioGroup.getTag().toString()+":"+checkedButton.getTag()+"|";
						
						// A value of "0" alone never triggers a reload; in the example above, b:3
						// sets condCommit.
						if(!"0".equals(checkedButton.getTag().toString()))//有效筛选
							condCommit=true;
					}
				}
				
				if(condCommit){
					farmListFragment.setRangeValue(filterQuery);
					farmListFragment.setPageIndex(0);
					farmListFragment.loadList();
				}else{
					// When every option is 0, the list is not reloaded; instead, the fragment
					// tagged FishFarmFragment.fragmentTag, if present, is asked to hide the query
					// panel.
					FishFarmListFragment.HideQueryFragmentInterface hideQueryFragmentInterface=(FishFarmListFragment.HideQueryFragmentInterface) getSupportFragmentManager().findFragmentByTag(FishFarmFragment.fragmentTag);
					if(hideQueryFragmentInterface!=null)
					   hideQueryFragmentInterface.hideQuery();
				}
				
				if(countReset){
					// The map is built from whatever the farm list adapter holds at this moment.
					List<HAModel> haModels=farmListFragment.getAdapter().getData();
					
					 Fragment currentFragment=getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG);
					 // With no map yet, one is added and shown while the list is hidden. Otherwise
					 // the old map is removed and a fresh one added under the same tag, so only
					 // one fragment carries FishFarmMapFragment.TAG.
					 if(currentFragment==null){
						 Fragment listFragment=FishFarmFragment.listFragment;
						 
						 FishFarmMapFragment fishFarmMapFragment=FishFarmMapFragment.newInstance();
						 fishFarmMapFragment.setIsShowHeader(false);
						 fishFarmMapFragment.setModelList(toFarmMapModels(haModels));
						 // commitAllowingStateLoss lets the transaction run even after the
						 // activity state has been saved, at the cost of it not being restored.
						 beginTransaction().add(R.id.ffl_content, fishFarmMapFragment,FishFarmMapFragment.TAG).hide(listFragment).show(fishFarmMapFragment).commitAllowingStateLoss();
					 }else{
						 Fragment listFragment=FishFarmFragment.listFragment;
						 
						 FishFarmMapFragment fishFarmMapFragment=FishFarmMapFragment.newInstance();
						 fishFarmMapFragment.setIsShowHeader(false);
						 fishFarmMapFragment.setModelList(toFarmMapModels(haModels));
						 beginTransaction().remove(currentFragment).hide(listFragment).add(R.id.ffl_content, fishFarmMapFragment, FishFarmMapFragment.TAG).show(fishFarmMapFragment).commitAllowingStateLoss();
					 }
				}else{
					Fragment currentFragment=getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG);
					// Without a map request, a visible map is hidden and the list shown again; a
					// hidden or absent map needs no change.
					if(currentFragment!=null&&!currentFragment.isHidden()){
						Fragment listFragment=FishFarmFragment.listFragment;
						beginTransaction().hide(currentFragment).show(listFragment).commitAllowingStateLoss();
					}
				}
				
				//hide the surface
				((ImageViewButton)triggerView).setSelected(false);
		   }
			
			break;

		// Background clicks and any other clicks replay a click on triggerView when one is set.
		default:
			if(triggerView!=null)
		      triggerView.performClick();
			break;
		}
	}

	/**
	 * Handles EventBackList events delivered through EventBus: shows the list instead of a visible
	 * map, posts a BottomEvent with visible true, and deselects triggerView, which must be an
	 * ImageViewButton here.
	 */
	@Subscribe
	public void onEventBackList(EventBackList event){
		Fragment currentFragment=getSupportFragmentManager().findFragmentByTag(FishFarmMapFragment.TAG);
		if(currentFragment!=null&&!currentFragment.isHidden()){
			Fragment listFragment=FishFarmFragment.listFragment;
			beginTransaction().hide(currentFragment).show(listFragment).commitAllowingStateLoss();
		}
		MainFragment.BottomEvent bottomEvent=new MainFragment.BottomEvent();
		bottomEvent.visible=true;
		EventBus.getDefault().post(bottomEvent);
		
		//hide the surface
		((ImageViewButton)triggerView).setSelected(false);
	}
	
	/**
	 * Empty marker event; posting it runs onEventBackList.
	 */
	public static class EventBackList{}
}
