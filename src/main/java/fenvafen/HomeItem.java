/*
 * Holds one mall home-page entry from server fields and reports its adapter view type by looking
 * up its type key in HomeItemTypes.typeMap.
 */
package fenvafen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeItem implements MultiItemEntity, Serializable {
    public String type;

    public String title;
    public String sub_title;
    public String title_bg;

    public String target;
    public String target_val;

    public String bg_img;

    public String more_text;
    public String end_time;
    public String sub_bg_color;
    public String sub_color;
    public long availableEndTime;
    private List<TargetModel> sub_data;

    public Goods goods;

    @Override
    public int getItemType() {
        // A null or unregistered type gives -1, while "goods" gives 13.
        return HomeItemTypes.typeMap.get(type) == null ? -1 : HomeItemTypes.typeMap.get(type).itemViewType;

    }


    public List<TargetModel> getSubData() {
        // Never returns null. A missing list yields a new empty list on each call, so items added
        // to it are not kept.
        return null == sub_data ? new ArrayList<>() : sub_data;
    }

}
