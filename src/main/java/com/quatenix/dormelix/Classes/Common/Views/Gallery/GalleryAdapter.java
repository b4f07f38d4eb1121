/*
 * Supplies image views for a Gallery that appears to scroll endlessly. getCount reports
 * Integer.MAX_VALUE unless exactly one item is set, and each position is folded back into the data
 * with position % count. setItems replaces the list, updates count and refreshes the view. getView
 * loads each item's thumb URL into a SimpleDraweeView, with width equal to the screen's shorter
 * side and height from DensityUtil.dip2px(160). Items are cast to SkillModel.SkillModel_Recommend,
 * so the list must hold that type.
 */
package com.quatenix.dormelix.Classes.Common.Views.Gallery;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

/**
 * Gallery适配器，循环显示图片
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private List<HAModel> items = null;
    /**
     * Modulus that maps gallery positions to data indexes. It starts at 5, becomes max(1, size) on
     * each non-null setItems, and keeps its last value when items are set to null.
     */
    private int count = 5;

    private Gallery.LayoutParams itemLayoutParams = null;

    public GalleryAdapter(Context context){
        this.context = context;

        //Display参数
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int screenWidth = metric.widthPixels;
        int screenHeight = metric.heightPixels;
        // Using the shorter side keeps the item width the same in both orientations; for example,
        // a 1920x1080 screen gives 1080 px.
        if(screenWidth > screenHeight){
            screenWidth = screenHeight;
        }
        int itemWidth = screenWidth;
        int itemHeight = DensityUtil.dip2px(this.context, 160);

        //对Item设置LayoutParams
        this.itemLayoutParams = new Gallery.LayoutParams(itemWidth, itemHeight);
    }

    public void setItems(List<HAModel> items) {
        if (items == null) {
            if (null != this.items) {
                // The list object passed earlier is emptied, not just this reference dropped, so
                // any other holder of that list sees it empty.
                this.items.clear();
                this.items = null;
            }
        } else {
            this.items = items;
            if (null != this.items) {
                // An empty list keeps count at 1, so the position % count calls below never divide
                // by zero.
                count = Math.max(1, this.items.size());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 默认返回很大的值， 当 items.size() == 1的时候返回1
     */
    public int getCount() {
        // Zero items, several items and no list all report Integer.MAX_VALUE; only a single item
        // stops the endless scrolling.
        int count = Integer.MAX_VALUE;
        if (items != null) {
            if (items.size() == 1) {
                count = 1;
            }
        }
        return count;
    }

    /** 获取item的数量 */
    public int getDataCount() {
        int count = 0;
        if (items != null) {
            count = items.size();
        }
        return count;
    }

    public Object getItem(int position) {
        return getModel(position);
    }

    /** 获取model */
    public HAModel getModel(int position) {
        HAModel item = null;
        // Example: with 3 items, position 7 maps to 7 % 3 = 1. The size check returns null for an
        // empty list, where count is 1 and index 0 does not exist.
        if (null != items && position % count < items.size()) {
            item = items.get(position % count);
        }
        return item;
    }

    /** 根据id从0开始 */
    public long getItemId(int position) {
        // Ids repeat every count positions, so positions showing the same data item share an id.
        return position % count;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View container = convertView;
        int pos = position % count;
        //先尝试设置图片信息
        if(items != null && items.size() > pos ){
            SkillModel.SkillModel_Recommend recommendItem = (SkillModel.SkillModel_Recommend)items.get(pos);
            if(recommendItem != null){
                String itemImgUrl = null;
                if(recommendItem.thumb != null) {
                    itemImgUrl = recommendItem.thumb;
                }
                if(itemImgUrl != null) {
                    //将图片网址信息绑定到容器里
                    SimpleDraweeView imageView;
                    // A recycled convertView is cast directly to SimpleDraweeView, which holds
                    // because this adapter creates no other view type.
                    if(container == null) {
                        imageView = new SimpleDraweeView(context);
                        container = imageView;
                    } else{
                        imageView = (SimpleDraweeView)container;
                    }
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(itemLayoutParams);
                    // The default picture is the background, so it shows wherever the loaded image
                    // does not cover the view.
                    imageView.setBackgroundResource(R.drawable.icon_default_pic);
                    imageView.setImageURI(Uri.parse(itemImgUrl));
                }
            }
        }
        //对出错的容器初始化
        if(container == null) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            container = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(itemLayoutParams);
            imageView.setBackgroundResource(R.drawable.icon_default_pic);
        }
        return container;
    }
}
