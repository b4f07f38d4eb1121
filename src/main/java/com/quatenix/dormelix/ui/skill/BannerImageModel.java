/*
 * Holds one banner slide: its image address and the link target used on click.
 */
package com.quatenix.dormelix.ui.skill;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class BannerImageModel extends HAModel {
    public String img;//图片地址
    public String target;
    public String target_val;
    public String title;
}
