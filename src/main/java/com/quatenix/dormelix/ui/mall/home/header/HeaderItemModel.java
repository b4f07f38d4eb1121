/*
 * Data holder for one mall home header entry, with titles, colors, a background image, target
 * fields and two TargetModel lists.
 */
package com.quatenix.dormelix.ui.mall.home.header;

import androidx.annotation.Keep;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;
import java.util.Map;

@Keep
public class HeaderItemModel {
    public String bg_img;
    public int end_time;
    public List<TargetModel> sec_data;
    public String sub_bg_color;
    public String sub_color;
    public List<TargetModel> sub_data;
    public String sub_title;
    public String target;
    public String target_val;
    public String title;
    public String title_bg;
    public String type;
    /**
     * Transient fields are skipped by Java serialization and by default Gson exclusion, so a
     * default Gson never fills them from JSON.
     */
    public transient long availableEndTime;
    public String more_text;
    public transient Map<String, Object> extDataMap;
}
