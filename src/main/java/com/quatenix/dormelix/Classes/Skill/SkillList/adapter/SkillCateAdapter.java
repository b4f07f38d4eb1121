/*
 * Adapter for a list of skill categories that can highlight one selected row. The adapter owns its
 * own list: setItems copies the given items into it and triggers a redraw. getView colours the
 * separator and sets the name's selected state by comparing each position with selectedPosition.
 * setSelectedPosition only stores the index, so the caller must call notifyDataSetChanged for the
 * highlight to move. Every item must be a SkillModel_Cates, because getView casts to that type.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

public class SkillCateAdapter extends BaseAdapter {
    protected Context context;
    private List<HAModel> models;
    protected LayoutInflater inflater;

    /**
     * A value of -1 matches no position, so nothing is highlighted until one is set.
     */
    private int selectedPosition=-1;

    public SkillCateAdapter(Context context) {
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts empty, so getCount returns 0 before setItems is first called.
        models=new ArrayList<HAModel>();
    }

    @Override
    public int getCount() {
        if (this.models != null) {
            return this.models.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (this.models != null) {
            return this.models.get(position);
        }
        else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_skill_cate, null);
            holder.layout = (RelativeLayout)convertView.findViewById(R.id.skill_cate_layout);
            holder.nameView = (TextView)convertView.findViewById(R.id.skill_cate_name);
            holder.sepView=convertView.findViewById(R.id.skill_cate_sep);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Both branches set every style, because a recycled row may still carry the previous row's
        // highlight.
        if(position==selectedPosition){
            holder.sepView.setBackgroundColor(context.getResources().getColor(R.color.sys_default_color));
            holder.nameView.setSelected(true);
        }else {
            holder.sepView.setBackgroundColor(context.getResources().getColor(R.color.CD7D7D7));
            holder.nameView.setSelected(false);
        }

        // Any item that is not a SkillModel_Cates throws ClassCastException.
        SkillModel.SkillModel_Cates detail = (SkillModel.SkillModel_Cates)(this.models.get(position));
        holder.nameView.setText(detail.name);
        return convertView;
    }

    public void setItems(List<HAModel> items) {
        // A null argument is ignored and keeps the current items. A non-null list replaces them
        // with a copy of its contents.
        if (items != null) {
            synchronized (this.models) {
                this.models.clear();
                this.models.addAll(items);
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Stores the index only. Nothing redraws until notifyDataSetChanged is called. For example,
     * setting 2 highlights the third row on the next redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class ViewHolder{
        public RelativeLayout layout;
        public TextView nameView;
        public View sepView;
    }
}
