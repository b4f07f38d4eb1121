/*
 * Holds a seckill detail payload: goods info, image lists, rule text, after-sales fields and extra
 * targets. @Keep preserves the field names for name-based parsing. The two transient fields hold
 * screen state; serializers that honor transient, such as Gson by default, neither read nor write
 * them.
 */
package com.quatenix.dormelix.ui.mall.seckill.model;

import androidx.annotation.Keep;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class SeckillDataModel {
    public GoodsDetailInfoModel info;
    public List<String> imgs;
    public String ruleText;
    public List<IntroImageModel> intro_imgs;
    public String after_service_target;

    public String after_service_target_val;
    public List<String> after_service;
    public List<TargetModel> moreInfo;

    public transient int tabIndex;
    /**
     * Maps a tab index to that tab's detail item list. It is created by the field initializer, so
     * it is empty rather than null on any instance built through the constructor.
     */
    public transient Map<Integer, List<GoodsDetailItemModel>> tabDataMap = new HashMap();
}
