/*
 * One category group: a display name, an is_show flag and its child targets.
 */
package com.quatenix.dormelix.ui.skill.cate;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class CateChildModel extends HAModel {
    public String name;
    public int is_show;
    public List<TargetModel> childs;
}
