/*
 * Holds a signed-in user's profile as public fields, with three nested models for the points
 * level, order counts by state and VIP level. The level, order and vipLevel fields start as empty
 * instances, so they can be read without a null check until something assigns null to them. Most
 * getters and setters pass values straight through. getCoin and getScore return "0" for missing
 * values. The class is Serializable, so it can be written out as one object graph when every
 * referenced type is serializable too.
 */
package com.quatenix.dormelix.Classes.Login.user;

import android.text.TextUtils;

import com.quatenix.groupon.model.GNOrderNumberModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.io.Serializable;

public class SysUser implements Serializable {
    /**
     * Points-based level data: level_pct is a float, while the credit values are strings, so any
     * arithmetic on them needs parsing first.
     */
    public static class UserLevel extends HAModel {
        public int currLevel;                           //当前等级
        public String currLevelCredits;                 //当前等级积分
        public int nextLevel;                           //下一个等级
        public String nextLevelCredits;                 //升级需要达到的积分
        public String nextLevelTitle;                   //升级需要达到的积分标题
        public float level_pct;                         //离下一个等级的比例
        public String credits;                          //用户分数
        public String title;                            //当前等级名称
    }

    /**
     * Order counts per order state, as ints that are 0 until set.
     */
    public static class Order extends HAModel {
        public int wait_pay;                           // 待支付订单数量
        public int wait_get_shiping;                   // 待收货订单数量
        public int wait_send_shiping;                  // 待发货订单数量
        public int wait_comment;                       // 待点评订单数量
    }

    public String avatar;
    public String uid;

    public String token;
    public String token_secret;
    public String username;

    //优惠券数量
    public String coupon_num;

    public String email;
    /**
     * Starts as an empty UserLevel so getLevel() on a freshly built user returns an object, not
     * null; setLevel can still replace it with null.
     */
    public UserLevel level = new UserLevel();
    public String qq;
    public String coin;    //金币
    public String score;   //用户分数
    public String mobile;
    public String login_type;
    public String gender;
    public int checkin_status;
    public String new_message;
    public String new_active_message;
    public String gender_text;
    public String age;
    public String birthday;
    public String follows;
    public String fans;
    public String threads;
    public String relation;
    public int info_complete;
    public String svip_status;  //svip标示
    public String vip_service;
    public int vip;
    public String new_fans;
    public String city_name;
    public String avatar_big;
    public String location_switch;
    public String favorites;
    public String publishs;

    public String svideos;    //视频上传量
    /**
     * svipInfo and groupon_order have no initializer and stay null until assigned.
     */
    public SVipInfoModel svipInfo;
    public GNOrderNumberModel groupon_order;
    /**
     * Like level, order and vipLevel start as empty instances, so their fields read as null or 0
     * before any data arrives.
     */
    public Order order = new Order();
    public VipLevel vipLevel = new VipLevel();

    public static class VipLevel extends HAModel {
        public String name;
        public String en_name;
        public String level;
        public String icon;
        public String name_icon;
        public String vip_level_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFans() {
        return fans;
    }

    public String getQq() {
        return qq;
    }

    public String getCoin() {
        // Treats null, an empty string and the literal text "null" alike and returns "0". For
        // example, coin = "null" gives "0" and coin = "25" gives "25". The field itself is not
        // changed, so direct reads of coin still see the raw value.
        if (TextUtils.isEmpty(coin) || "null".equals(coin)) {
            return "0";
        }
        return coin;
    }

    public void setCoin(String coin){
        this.coin = coin;
    }

    public String getScore() {
        // Same rule as getCoin: score = "" or "null" returns "0", and any other value is returned
        // unchanged.
        if (TextUtils.isEmpty(score) || "null".equals(score)) {
            return "0";
        }
        return score;
    }
    public void setScore(String score){
        this.score = score;
    }

    public String getEmail() {
        return email;
    }

    public String getThreads() {
        return threads;
    }

    public int getInfo_complete() {
        return info_complete;
    }

    public String getGender() {
        return gender;
    }

    public UserLevel getLevel() {
        return level;
    }

    public String getFollows() {
        return follows;
    }

    public String getLogin_type() {
        return login_type;
    }

    // 用户当前信息完整度
    public void setInfo_complete(int info_complete) {
        this.info_complete = info_complete;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setAvatar(String avatar) {

        this.avatar = avatar;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }


    public void setLevel(UserLevel level) {
        this.level = level;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setThreads(String threads) {
        this.threads = threads;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_secret() {
        return token_secret;
    }

    public void setToken_secret(String token_secret) {
        this.token_secret = token_secret;
    }

    /**
     * Exposes uid under the name user_id, the same label toString uses for it.
     */
    public String getUser_id() {
        return uid;
    }

    public void setUser_id(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields; level is concatenated as an object, and coin and score
        // appear as stored, not as the "0" substitutes the getters return.
        return "User{" +
                "avatar='" + avatar + '\'' +
                ", user_id='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", token_secret='" + token_secret + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", level=" + level +
                ", qq='" + qq + '\'' +
                ", coin='" + coin + '\'' +
                ", score='" + score + '\'' +
                ", mobile='" + mobile + '\'' +
                ", login_type='" + login_type + '\'' +
                ", gender='" + gender + '\'' +
                ", new_message='" + new_message + '\'' +
                ", info_complete=" + info_complete +
                ", follows=" + follows +
                ", fans=" + fans +
                '}';
    }
}
