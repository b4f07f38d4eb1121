/*
 * Adapter that shows the title of each wiki detail entry in a list, one inflated row per element.
 * It stores the caller's list itself, so later changes to that list appear after
 * notifyDataSetChanged. getCount reports 0 for a null list, so getView is never asked for a
 * position then. Every element must be a SkillBasicModel_WikiDetail, because getView casts each
 * item to that type. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillBasicModel;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class BasicWikiCateAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    private Context context;
    private List<HAModel> models;

    public BasicWikiCateAdapter(Context context,List<HAModel> models) {
        this.context=context;
        // Keeps the reference rather than a copy, so the caller still owns the list.
        this.models=models;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, and its holder is stored as a tag so that
            // recycled views skip findViewById.
            convertView = this.inflater.inflate(R.layout.item_skillbasic_wikicate, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.basic_wikicate_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Any other HAModel subtype here throws ClassCastException.
        SkillBasicModel.SkillBasicModel_WikiCates.SkillBasicModel_WikiDetail detail = (SkillBasicModel.SkillBasicModel_WikiCates.SkillBasicModel_WikiDetail)(this.models.get(position));

        // A null entry leaves the recycled row showing its previous title.
        if (detail != null) {

            holder.nameView.setText(detail.title);
        }
        return convertView;
    }

    class ViewHolder{
        public TextView nameView;
    }
}
