/*
 * Holds one user's profile data as public fields of an HAModel subclass: avatar, name, level,
 * gender, uid, city, update time, and follower and thread counts, each with a text form.
 * StarUserItemView reads avatar, username and level from it.
 */
package com.quatenix.dormelix.Classes.community.staruser;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GreatUsersModel extends HAModel {

    public String avatar;
    public int gender;
    public String uid;
    /**
     * fans_num is set to 0 explicitly, but the other int fields also default to 0 in Java, so
     * every count reads 0 until it is assigned.
     */
    public int fans_num = 0;
    public String threads_text;
    public String update_time;
    public String city_text;
    public String username;
    public int threads_num;
    public int level;
    public String fans_text;

    public GreatUsersModel() {
    }

    @Override
    public String toString() {
        // Username and level come first here, not in field order. A null string prints as the text
        // null inside the quotes.
        return "GreatUsersModel{" +
                "username='" + username + '\'' +
                ", level=" + level +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", uid='" + uid + '\'' +
                ", fans_num=" + fans_num +
                ", fans_text='" + fans_text + '\'' +
                ", threads_num=" + threads_num +
                ", threads_text='" + threads_text + '\'' +
                ", update_time='" + update_time + '\'' +
                ", city_text='" + city_text + '\'' +
                '}';
    }
}
