/*
 * Plain model pairing an object type string with its TargetModel and the PlazaImgs image data.
 */
package com.quatenix.dormelix.Classes.mall.home.model;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class Slide extends HAModel {
    public String objType;
    public TargetModel objInfo;
    public PlazaImgs imgInfo;
}
