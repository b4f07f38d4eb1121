/*
 * Serves two lists chosen by mode. Mode 0, built by TitlePopupWindow, shows ListTitle names and
 * highlights the owner's selected row. Mode 1, built from an activity, shows SearchTextModel
 * history entries, each with a click handler. Both modes reuse inflated rows through a holder kept
 * in the row's tag.
 */
package popup2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.swipe.ClickHandler;

import com.quatenix.dormelix.Classes.plaza.fragment.ListPagePopWindow;
import com.quatenix.dormelix.Classes.search.SearchTextModel;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

import app.ui.binding.TextViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TitleAdapter extends BaseAdapter {
	
	public final Context context;
	
	public final int mode;
	
	/**
	 * The element type of this raw list depends on mode, and getItem and getView cast to match. An
	 * element of the wrong type throws ClassCastException.
	 */
	public List items;
	
	/**
	 * Set only by the mode 0 constructor. It stays null in mode 1, where it is never read.
	 */
	public Object owner;
	
	public TitleAdapter(TitlePopupWindow tiltlePopupWindow, Context context,ArrayList titles) {
		mode= 0;
		this.owner= tiltlePopupWindow;
		this.context= context;
		this.items= titles;
	}

	public TitleAdapter(BaseV3Activity baseV3Activity, ArrayList history) {
		mode= 1;
		this.context= baseV3Activity;
		this.items= history;
	}

	@Override
	public int getCount() {
		// Every branch returns the list size, so the count does not depend on mode.
		switch(mode){
		case 0:
			return items.size();
		case 1:
			return items.size();
			default:
				return items.size();
		}
		
	}
	
	@Override
	public Object getItem(int position) {
		switch(mode){
		case 0:
			return (ListPagePopWindow.ListTitle) items.get(position);
		case 1:
			return items.get(position);
			default:
		break;
		}
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		switch(mode){
		case 0:
			return position;
		default:
		break;
		}
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		TitleViewHolder holder = null;
		TextViewHolder holder1 = null;
		switch(mode){
		case 0:
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.list_page_content_item, parent, false);
				holder = new TitleViewHolder();
				holder.titleView = (TextView) view.findViewById(R.id.m_list_title);
				view.setTag(holder);
			} else {
				holder = (TitleViewHolder) view.getTag();
			}
			
			TextView titleView = holder.titleView;
			titleView.setText( ((ListPagePopWindow.ListTitle) items.get(position)).name);

			TitlePopupWindow _owner= (TitlePopupWindow) owner;
			// This is read on every bind, so the highlight follows selectedIndex whenever rows
			// rebind. A value of -1 highlights no row.
			final int selectIndex = _owner.selectedIndex;
			// 设置选择的颜色
			if((selectIndex != -1) && (selectIndex == position)){
				titleView.setTextColor(Color.parseColor("#06A3F9"));
			} else {
				titleView.setTextColor(view.getContext().getResources().getColor(R.color.C33));					
			}
			
			return view;
		default:
			SearchTextModel searchTextModel = (SearchTextModel) items.get(position);
			if (view == null) {
				holder1 = new TextViewHolder();
				// The row is inflated without a parent, so the layout parameters on its XML root
				// are not applied.
				view = LayoutInflater.from((BaseV3Activity)context).inflate(R.layout.fishfarm_search_his_keyword_item, null);
				holder1.textView = (TextView) view.findViewById(R.id.search_his_textview);
				view.setTag(holder1);
			} else {
				holder1 = (TextViewHolder) view.getTag();
			}
			holder1.textView.setText(searchTextModel.textView);
			// The handler is set on every bind, not only at inflation, so a reused row carries the
			// model for its current position.
			holder1.textView.setOnClickListener(new ClickHandler(
					8, TitleAdapter.this,
					searchTextModel));
			break;
	}
		return view;
}
}
