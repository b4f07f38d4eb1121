/*
 * One entry on the same-city page: its icons, name, HTML description, and the target key that
 * decides which screen a tap opens.
 */
package com.quatenix.dormelix.Classes.samecity;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 同城页面模块实体
 */
public class SameCityModel extends HAModel {

    public String icon;
    public String icon_2x;
    public String icon_3x;
    public String name;
    public String type;
    public String desc;
    public String target;
    public int allow_post;
    public int forum_id;

    @Override
    public Object getModule() {
        return new SameCityModel();
    }
}
