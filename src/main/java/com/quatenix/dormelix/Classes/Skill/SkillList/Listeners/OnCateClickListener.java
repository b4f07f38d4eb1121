/*
 * Callback a skill page uses to report a tap on one of its category levels.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList.Listeners;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public interface OnCateClickListener {
    public void onCateClick(int pageIndex, int level, List<HAModel> catesList, int selectedIndex);
}
