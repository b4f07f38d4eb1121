/*
 * Drives a sectioned city list in which each row is a button, and a letter header appears above
 * the first city of each letter group. getView asks getSectionForPosition for the row's letter
 * code, then asks getPositionForSection where that letter first occurs, and shows the header only
 * when the two positions match. Button taps are forwarded to an optional CitySelectInterface.
 * setCities swaps the backing list and triggers a redraw.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.CitySortModel;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

	/**
	 * Held by reference, not copied, so the adapter sees any change the caller makes to the list;
	 * setCities replaces it.
	 */
	private   List<CitySortModel> cities = null;
	private Context context;

	/**
	 * May stay null, in which case button taps are ignored.
	 */
	private CitySelectInterface citySelectListener;

	public CitySortAdapter(Context context,List<CitySortModel> cities) {
		this.context = context;
        this.cities = cities;
	}

	public void setCitySelectListener(CitySelectInterface citySelectListener) {
		this.citySelectListener = citySelectListener;
	}
	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param cities
     */
	public void setCities(List<CitySortModel> cities){
		// Replacing the reference alone would not redraw the list; notifyDataSetChanged makes the
		// ListView re-query getCount and getView.
		this.cities = cities;
		notifyDataSetChanged();
	}

	
	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View view, ViewGroup arg2) {
		final ViewHolder viewHolder;
		final CitySortModel mContent = cities.get(position);
		// Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when a
		// row is first inflated.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.switch_city_item, null);
			viewHolder.titleButton = (Button) view.findViewById(R.id.title);
			viewHolder.catalogView = (TextView)view.findViewById(R.id.catalog);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		//根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);
		
		//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if(position == getPositionForSection(section)){
			// The header text is the whole sort-letters string of this city, not only its first
			// character.
			viewHolder.catalogView.setVisibility(View.VISIBLE);
			viewHolder.catalogView.setText(mContent.getSortLetters());
		}else{
			// Hiding matters on recycled rows, which may still show a header from an earlier
			// position.
			viewHolder.catalogView.setVisibility(View.GONE);
		}
		
		viewHolder.titleButton.setText(this.cities.get(position).getShort_name());
		// The listener is rebuilt on every bind and reads cities at click time, so a tap reports
		// the city now at this position.
		viewHolder.titleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (citySelectListener != null) {
					citySelectListener.onCityClick(v, cities.get(position));
				}

			}
		});
		
		return view;

	}

	@Override
	public int getSectionForPosition(int position) {
		// The section is the numeric char code of the first sort letter, for example "B" gives 66;
		// an empty sort-letters string would throw here.
		return cities.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		
		// Linear scan over the whole list on every getView call, comparing the upper-cased first
		// char with the section code; the first match wins, and -1 means no city starts with it.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = cities.get(i).getSortLetters().toUpperCase();
			
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				
				return i;
			}
		}
		
		return -1;
	}

	@Override
	public Object[] getSections() {
		// With no sections array, the ListView fast-scroll index has no labels; only the two
		// position/section methods are used.
		return null;
	}

	final static class ViewHolder {
		TextView catalogView;
		Button titleButton;
	}

	/**
	 * Callers receive the clicked CitySortModel through its HAModel type.
	 */
	public   interface CitySelectInterface{
		void onCityClick(View view, HAModel model);
	}
}
