/*
 * Describes one image by its mark, height and width, and URLs for normal, small and big versions.
 */
package com.quatenix.dormelix.Classes.Skill.SkillDetail;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class SkillImage extends HAModel {
    public String img_mark;
    public int height;
    public int width;
    public String url;
    public String small_url;
    public String big_url;
}
