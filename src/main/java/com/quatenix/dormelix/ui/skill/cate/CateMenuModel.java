/*
 * One top-level category: its name and the groups shown when it is selected.
 */
package com.quatenix.dormelix.ui.skill.cate;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class CateMenuModel extends HAModel {
    public String name;
    public List<CateChildModel> items;
}
