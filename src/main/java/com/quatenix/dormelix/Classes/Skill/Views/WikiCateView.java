/*
 * Shows one category: a name and its entries in a NestGridView, which grows to full height inside
 * the enclosing page. setWikiCateData sets the name and binds a new BasicWikiCateAdapter each time
 * the category has entries. setIdentify stores a position as the grid's tag. A listener shared
 * across several of these views can then read that tag from the AdapterView it receives to know
 * which category was tapped.
 */
package com.quatenix.dormelix.Classes.Skill.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillBasicModel;
import com.quatenix.dormelix.Classes.Skill.SkillList.adapter.BasicWikiCateAdapter;
import com.quatenix.dormelix.R;

//首页百科分类视图，包括分类名称，以二级目录的方式展示
public class WikiCateView extends LinearLayout {
    private Context context;
    private TextView nameText;
    private NestGridView wikiGrid;
    private BasicWikiCateAdapter wikiAdapter;

    public WikiCateView(Context context) {
        // Passes null attrs, so both constructors go through the same single initViews call.
        this(context, null);
    }

    public WikiCateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews();
    }

    public void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        layoutInflater.inflate(R.layout.view_skill_wikicate, this, true);

        this.nameText = (TextView) this.findViewById(R.id.wikicate_name);
        this.wikiGrid = (NestGridView) this.findViewById(R.id.wikicate_grid);
    }

    /**
     * A null category changes nothing. A null or empty detail list updates the name but leaves
     * whatever adapter an earlier call put on the grid.
     */
    public void setWikiCateData(SkillBasicModel.SkillBasicModel_WikiCates wikiCate) {
        if (wikiCate != null) {
            this.nameText.setText(wikiCate.name);
            if (wikiCate.wikiDetailList != null && wikiCate.wikiDetailList.size() > 0) {
                this.wikiAdapter = new BasicWikiCateAdapter(this.context, wikiCate.wikiDetailList);
                this.wikiGrid.setAdapter(this.wikiAdapter);
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (this.wikiGrid != null) {
            wikiGrid.setOnItemClickListener(listener);
        }
    }

    /**
     * pos is boxed to an Integer tag on the grid, and AdapterView.getTag() gives it back inside
     * the item-click callback.
     */
    public void setIdentify(int pos) {
        if (wikiGrid != null) {
            wikiGrid.setTag(pos);
        }
    }
}
