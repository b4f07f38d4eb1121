/*
 * One block of the mall home feed, holding display texts, images, goods and target fields. Its row
 * kind comes from its type string, mapped through Mall2ItemType.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Mall2ItemModel implements MultiItemEntity, Serializable {
    public String title;
    public String title_bg;
    public String bg_img;

    public String sub_title;
    public String sub_bg_color;
    public String sub_color;
    public String more_text;
    public long availableEndTime;
    private List<TargetModel> sub_data;
    public Goods goods;
    public String target;
    public String target_val;

    public String type;
    public String end_time;

    @Override
    public int getItemType() {
        // An unknown or null type yields -1.
        return Mall2ItemType.getViewTypeFor(type);
    }

    public List<TargetModel> getSubData() {
        // Falls back to a new empty list, so callers can iterate without a null check; items added
        // to that fallback are not kept.
        return sub_data == null ? new ArrayList<>() : sub_data;
    }

}
