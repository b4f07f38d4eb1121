/*
 * Holds one banner entry; type is compared with the two constants to tell an image from a video.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GoodsBannerModel extends HAModel {
    public static final int TYPE_IAMAGE = 2001;
    public static final int TYPE_VIDEO = 2002;

    public String cellular_url;
    public String video_img;
    public int type;
    public String url;
    public String video_url;

}
