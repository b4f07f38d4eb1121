package com.quatenix.dormelix.Classes.Login.user;

import java.io.Serializable;

/**
 * The signed-in user as clients up to version code 220 stored it (Java-serialized, Base64);
 * UserUtil reads it once and moves its values into a SysUser.
 */
public class User implements Serializable {
    private String user_id;
    private String avatar;
    private String level;
    private String nick_name;
    private String email;
    private String coin;
    private String gender;
    private int info_complete;
    private String token;
    private String token_secret;

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getEmail() {
        return email;
    }

    public String getCoin() {
        return coin;
    }

    public String getGender() {
        return gender;
    }

    public int getInfo_complete() {
        return info_complete;
    }

    public String getToken() {
        return token;
    }

    public String getToken_secret() {
        return token_secret;
    }
}
