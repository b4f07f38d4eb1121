/*
 * A horizontal strip of category tags. The constructor inflates a layout holding a RecyclerView,
 * gives it a horizontal LinearLayoutManager and a CateTagAdapter, and registers this view as the
 * adapter's item-click handler. setData replaces the adapter's list, and getListCateTagData reads
 * the list back. Once a listener is set through setOnCateClickLister, a tap on a tag builds a
 * CommLinkModel from the tag's target, target value and name, and passes it to FishCommLinkUtil
 * for the top activity.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.mall.category.CategoryHeaderController;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class CateTagsView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    public final CateTagAdapter adapter;
    public CateClickListener cateClickListener;

    public CateTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        // Inflated with no parent, so the layout root's own layout attributes are dropped; addView
        // below then gives it this LinearLayout's default params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_cata_tags, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.cate_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL); // 设置 RecyclerView 布局方向
        recyclerView.setLayoutManager(layoutManager);

        // The cast picks the list-taking constructor overload; the adapter starts with no items
        // until setData supplies them.
        adapter = new CateTagAdapter(R.layout.layout_cate_tags_item, (List<CateTag>)null);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        this.addView(rootView);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if(this.cateClickListener != null){
            CateTag cateTag = (CateTag) baseQuickAdapter.getItem(i);
            // The listener is cast to CategoryHeaderController, so any other implementation passed
            // in throws ClassCastException on the first tap. Nothing happens while its activity is
            // null or the item at the position is missing.
            if(((CategoryHeaderController) cateClickListener).activity != null && cateTag != null) {
                CommLinkModel commLinkModel = new CommLinkModel(cateTag.target,cateTag.target_val, cateTag.name);
                // The link is opened against the top activity, not against this view's context.
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(commLinkModel);
            }
        }
    }
    public void setData(List<CateTag> cateTags) {
        this.adapter.setNewData(cateTags);
    }

    public List<CateTag> getListCateTagData() {
        return this.adapter.getData();
    }

    public void setOnCateClickLister(CateClickListener cateClickListener){
        this.cateClickListener = cateClickListener;
    }

    /**
     * A non-static inner class, so a CateTag is tied to a CateTagsView instance; target and
     * target_val feed the link built on tap, and name is also its title.
     */
    public class CateTag implements Serializable {
        public String tag_id;
        public String name;
        public String thumb;
        public String target_val;
        public String target;
    }
}
