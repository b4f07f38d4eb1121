/*
 * A two-level category picker: it inflates a layout with two ListViews and a title bar, and each
 * list has its own SkillCateAdapter. Setting first-level data shows the top list and hides the
 * child list. Setting second-level data does the reverse, so only one list shows at a time. Both
 * lists share one item-click listener, so the callback must tell them apart by the AdapterView it
 * receives. Selection highlights go to the matching adapter, and click listeners set on this view
 * go to the title bar.
 */
package com.quatenix.dormelix.Classes.Skill.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.Classes.Skill.SkillList.adapter.SkillCateAdapter;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

//首页垂钓百科分类视图
public class CateView extends LinearLayout {
    private Context context;
    private ListView cateListView;//大分类
    private ListView sonListView;//子分类

    private SkillCateAdapter firstLevelAdapter;
    private SkillCateAdapter secondLevelAdapter;
    private RelativeLayout titleBar;

    public CateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews();
    }

    public CateView(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    /**
     * Both constructors call this. With attachToRoot true, the layout's children sit directly
     * under this LinearLayout, so findViewById below can find them. Every other method uses the
     * fields assigned here.
     */
    public void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        layoutInflater.inflate(R.layout.view_skill_cate, this, true);

        cateListView = (ListView) findViewById(R.id.skill_cate_listview);
        firstLevelAdapter = new SkillCateAdapter(this.context);
        cateListView.setAdapter(firstLevelAdapter);

        sonListView = (ListView) findViewById(R.id.skill_cate_son_listview);
        secondLevelAdapter = new SkillCateAdapter(this.context);
        sonListView.setAdapter(secondLevelAdapter);

        titleBar = (RelativeLayout) this.findViewById(R.id.title_bar);
    }

    public void setFirstLevelData(List<HAModel> models) {
        // A null or empty list is ignored completely, so visibility and the adapter's current rows
        // stay as they were.
        if (models != null && models.size() > 0) {
            cateListView.setVisibility(VISIBLE);
            sonListView.setVisibility(GONE);
            firstLevelAdapter.setItems(models);
        }
    }

    public void setSecondLevelData(List<HAModel> models) {
        // Only visibility changes for the top list, so its rows stay in firstLevelAdapter while it
        // is hidden.
        if (models != null && models.size() > 0) {
            cateListView.setVisibility(GONE);
            sonListView.setVisibility(VISIBLE);
            secondLevelAdapter.setItems(models);
        }
    }

    /**
     * The same listener goes on both lists, and the position it gets counts within whichever list
     * was tapped.
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        if (cateListView != null) {
            cateListView.setOnItemClickListener(onItemClickListener);
        }

        if (sonListView != null) {
            sonListView.setOnItemClickListener(onItemClickListener);
        }
    }

    public void setFirstLevelSelectPosition(int pos) {
        if (firstLevelAdapter != null) {
            // The adapter stores the position, and notifyDataSetChanged makes the visible rows
            // rebind so the highlight moves.
            firstLevelAdapter.setSelectedPosition(pos);
            firstLevelAdapter.notifyDataSetChanged();
        }
    }

    public void setSecondLevelSelectPosition(int pos) {
        if (secondLevelAdapter != null) {
            secondLevelAdapter.setSelectedPosition(pos);
            secondLevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This overrides View.setOnClickListener, so a listener given to this view lands on the title
     * bar only and not on the rest of the view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listner) {
        titleBar.setOnClickListener(listner);
    }
}
