/*
 * Holds one user search result, with fields named to match the response keys, and @Keep stops
 * shrinking tools renaming them.
 */
package com.quatenix.dormelix.Classes.search.user;

import androidx.annotation.Keep;

@Keep
public class UserInfoModel {
    public int user_id;
    public String avatar;
    public String username;
    public String user_level;
    public String gender_text;
    public String city_name;
    public int age;
    public int fans;
    public int follows;
    public int relation;
}
