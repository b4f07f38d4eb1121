/*
 * Combines a user, their profile extras, feed threads and visitors into one model. ProfileExtras
 * groups ProfileItem lists with a single personal description item.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.model;

import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class UserProfile extends HAModel {
    public ProfileExtras extras;
    public UserThreadsModel threads;
    public SysUser user;
    public List<TargetModel> visitors;

    public static class ProfileExtras extends HAModel {
        public List<ProfileItem> about_he;
        public List<ProfileItem> good_at;
        public List<ProfileItem> my_tag;
        public ProfileItem personal_desc;

        @Override // java.lang.Object
        public String toString() {
            return "ProfileExtras{personal_desc=" + this.personal_desc + ", about_he=" + this.about_he + ", good_at=" + this.good_at
                    + ", my_tag=" + this.my_tag + "}";
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // The threads field is left out of this string, so large feed lists do not appear in logs.
        return "UserProfile{user=" + this.user + ", extras=" + this.extras + ", visitors=" + this.visitors + "}";
    }
}
