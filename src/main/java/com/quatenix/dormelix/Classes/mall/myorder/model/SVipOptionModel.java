/*
 * Public-field holder for a membership option's selection value, tip texts and tip images, marked
 * @Keep so shrinking tools leave it intact.
 */
package com.quatenix.dormelix.Classes.mall.myorder.model;

import androidx.annotation.Keep;

import com.quatenix.common.model.ImageInfoModel;

import java.util.List;

@Keep
public class SVipOptionModel {

    public String svip_selected;
    public String tips;
    public String tips_amount;
    public String tips_desc;
    public List<ImageInfoModel> tips_img;
}
