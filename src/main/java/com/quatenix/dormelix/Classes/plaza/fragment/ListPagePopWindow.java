/*
 * Shows a full-screen, dimmed popup listing titles, with one row highlighted. Callers set the
 * titles, selected index and click listener first, then call show(). show() inflates fresh content
 * and builds a new adapter from the current titles. It caps the list height at 0.618 of
 * Const.screenHeight and places the popup at the bottom of the anchor's window. A tap on the
 * backdrop outside the list dismisses it.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import com.quatenix.dormelix.Const.Const;

import java.util.List;

public class ListPagePopWindow extends PopupWindow {

    public static String logTag = "com.quatenix.dormelix.Classes.plaza.fragment.ListPagePopWindow";

    List<ListTitle> titles;
    ListView listView;
    ListAdapter adapter;
    /**
     * Index of the highlighted row, 0 by default so the first row starts highlighted; -1 turns
     * highlighting off in getView.
     */
    private int selectedIndex = 0;
    private AdapterView.OnItemClickListener itemClickListener;

    public ListPagePopWindow(Context context) {
        super(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * The listener is attached only once listView exists, which is after show() has inflated it. A
     * listener set later is picked up on the next show().
     */
    private void applyAdapter(ListAdapter adapter){
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(adapter);
            if(this.itemClickListener != null){
                listView.setOnItemClickListener(this.itemClickListener);
            }
        }
    }

    public void setTitles(List<ListTitle> titles) {
        this.titles = titles;
    }

    /**
     * On API 24 and above, sizes the popup to the space below the anchor's visible bounds before
     * dropping it down. For example, a 1920 px display with the anchor's bottom at 400 gives a
     * height of 1520.
     */
    private void showDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popup.setHeight(h);
            popup.showAsDropDown(anchor, xoff, yoff);
        } else {
            popup.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public void show(View anchorView) {
        // Content is inflated with no parent on every show(), so earlier views and adapters are
        // replaced rather than reused.
        View container = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.list_page_content, null);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = container.findViewById(R.id.title_list);
        // Titles must be set before this point: the adapter reads their size and the first entry,
        // so a null or empty list fails below.
        final ListTitleAdapter adapter = new ListTitleAdapter(anchorView.getContext(), titles);
        applyAdapter(adapter);
        setContentView(container);

        //限制listView最大高度是全屏高度的0.618
        listView.setSelection(selectedIndex);
        // The first row is measured with unspecified specs (0, 0) and its height is treated as
        // every row's height.
        View listItem = adapter.getView(0, null, listView);
        listItem.measure(0, 0);
        int h =  listItem.getMeasuredHeight();
        int maxH = (int) (Const.screenHeight * 0.618);

        // Example: rows of 120 px times 20 titles give 2400. On a 1920 px screen maxH is 1186, so
        // the list is capped at 1186 and scrolls. Shorter lists keep the layout's own height.
        int totalHeight = h * adapter.getCount();
        if (totalHeight > maxH) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = maxH;
            listView.setLayoutParams(params);
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x40 alpha gives a translucent black backdrop over the whole window. The popup is sized
        // MATCH_PARENT in both directions.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static class ListTitle extends HAModel {
        public String name;
        public String name_index;
        public String id;
    }

    /**
     * Inner, non-static class so getView can read the popup's current selectedIndex.
     */
    private class ListTitleAdapter extends BaseAdapter {
        private Context context;
        private List<ListTitle> titles;

        public ListTitleAdapter(Context context, List<ListTitle> titles) {
            this.context = context;
            this.titles = titles;
        }

        @Override
        public ListTitle getItem(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each recycled row keeps its ViewHolder in the view tag, so findViewById runs only
            // when a row is first inflated.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_page_content_item,
                        parent,
                        false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ListTitle model = getItem(position);
            viewHolder.titleText.setText(model.name);
            // Both branches set a colour, so a reused row that was once highlighted gets the
            // normal C33 colour back.
            if (selectedIndex != -1 && selectedIndex == position) {
                String color = "#06A3F9";
                viewHolder.titleText.setTextColor(Color.parseColor(color));
            } else {
                viewHolder.titleText.setTextColor(convertView.getContext().getResources().getColor(R.color.C33));
            }
            return convertView;
        }
    }

    public static class ViewHolder {
        TextView titleText;

        public ViewHolder(View root) {
            titleText = (TextView) root.findViewById(R.id.m_list_title);
        }
    }
}
