/*
 * Holds one detail-intro image: its url with its width and height.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class IntroImageModel extends HAModel {

    public int width;
    public int height;
    public String url;

}
