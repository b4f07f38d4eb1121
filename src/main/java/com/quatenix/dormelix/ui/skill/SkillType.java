package com.quatenix.dormelix.ui.skill;

/**
 * 技巧 - 饵料总类
 */

public enum SkillType {
    /**
     * Picks the endpoint, list key and category page used by SkillMainFragment.
     */
    SKILLS,//技巧
    BAITS//饵料
}
