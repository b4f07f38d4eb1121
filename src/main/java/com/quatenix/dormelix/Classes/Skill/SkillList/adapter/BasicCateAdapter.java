/*
 * Adapter for an AdapterView over a list of models that are expected to be SkillBasicModel_Cates.
 * getView inflates a category cell only when no recycled view is given and fills just its name
 * text.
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

/**
 * Lists the skill categories (SkillBasicModel_Cates) of SkillBasicFragment's category grid by
 * name; the grid's click opens the category's list.
 */
public class BasicCateAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    /**
     * Typed as HAModel so callers can pass their model list directly, but getView casts each
     * entry, so any other HAModel subtype in it throws ClassCastException.
     */
    private List<HAModel> models;

    public BasicCateAdapter(Context context, List<HAModel> models) {
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return this.models != null ? this.models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.models != null ? this.models.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. attachToRoot is false because an AdapterView adds
        // the returned view itself and does not accept addView.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_skillbasic_cate, parent, false);
        }
        SkillBasicModel.SkillBasicModel_Cates cate = (SkillBasicModel.SkillBasicModel_Cates) this.models.get(position);
        ((TextView) convertView.findViewById(R.id.basic_cate_name)).setText(cate.name);
        return convertView;
    }
}
