/*
 * Shows the list of top-level categories and tracks the selected one by its name. A tap stores the
 * tapped menu's name as selectedName and redraws all rows so the matching row is highlighted. It
 * then passes that menu's items to the registered OnCateMenuClickCallback, which fills the content
 * list.
 */
package com.quatenix.dormelix.ui.skill.cate;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

public class CateMenuAdapter extends BaseAdapter {
    private Context context;
    private List<CateMenuModel> menus;
    /**
     * Compared with each menu's name in getView; null means no row is highlighted, and two menus
     * sharing a name would both be highlighted.
     */
    private String selectedName;

    @Override
    public Object getItem(int position) {
        return getMenu(position);
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public void setClickCallback(OnCateMenuClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * May stay null; a tap then still moves the highlight but reports nothing.
     */
    private OnCateMenuClickCallback clickCallback;

    public CateMenuAdapter(Context context, List<CateMenuModel> menus) {
        this.context = context;
        this.menus = menus;
        if(this.menus == null){
            this.menus = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    public CateMenuModel getMenu(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_skill_cate_menu, parent, false);
        }
        // The item layout's root must be a TextView, because the recycled or inflated view is cast
        // directly.
        final TextView tv = (TextView) view;
        // Each branch sets both text color and background, because recycled rows would otherwise
        // keep the previous row's highlight.
        if(selectedName != null && getMenu(position).name.equals(selectedName)) {
            tv.setTextColor(Color.parseColor("#06a3f9"));
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        }else{
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.WHITE);
        }
        tv.setText(getMenu(position).name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = getMenu(position).name;
                notifyDataSetChanged();
                if(clickCallback != null){
                    clickCallback.onItemsSelected(getMenu(position).items);
                }
            }
        });
        return view;
    }

    public interface OnCateMenuClickCallback{
        void onItemsSelected(List<CateChildModel> models);
    }
}
