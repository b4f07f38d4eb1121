/*
 * Holds one discover menu entry parsed from JSON. DiscoverListPtr copies target, target_val and
 * name into a link model when the entry is tapped, and getModule returns a fresh blank instance.
 */
package com.quatenix.dormelix.Classes.discover.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class DiscoverMenu extends HAModel{
    public String type;
    public String target;
    public String target_val;
    public String icon;
    public String icon_2x;
    public String icon_3x;
    public String desc;
    public int forum_id;//圈子的id
    public String tid;
    public String allow_post;
    public String name;
    @Override
    public Object getModule() {
        return new DiscoverMenu();
    }
}
