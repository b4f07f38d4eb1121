/*
 * Serializable holder for one skill category's fields, all kept as public strings with no logic of
 * its own.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList.Models;

import java.io.Serializable;

public class SkillCateModel implements Serializable {
    public String cate_id;
    public String type;
    public String is_final;
    public String name;
    public String short_name;
    public String order;

    public SkillCateModel(){

    }
}
