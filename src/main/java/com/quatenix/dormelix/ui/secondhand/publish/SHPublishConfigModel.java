/*
 * Serializable holder of publishing configuration: five SingleConfigModel option lists (category,
 * price type, quality, transaction and freight type), a tutorial video URL string and a
 * TargetModel holding tips.
 */
package com.quatenix.dormelix.ui.secondhand.publish;

import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.io.Serializable;
import java.util.List;

public class SHPublishConfigModel implements Serializable {
    public List<SingleConfigModel> cate;
    public List<SingleConfigModel> price_type;
    public List<SingleConfigModel> quality;
    public List<SingleConfigModel> trans_type;
    public List<SingleConfigModel> freight_type;
    public String video_tutorial_url;
    public TargetModel tips;
}
