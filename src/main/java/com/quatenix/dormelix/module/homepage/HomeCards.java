/*
 * Model for one home-page card. parseJson lets the HAModel base parse first, then has Gson
 * deserialize the same JSON into a separate HomeCards and copies its display fields onto this
 * instance through setHomeCards. getItemType turns the type string into a layout code through
 * GoodsNavigator, so type decides which layout shows the card.
 */
package com.quatenix.dormelix.module.homepage;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.lang.reflect.Type;
import java.util.List;

import app.download.GoodsNavigator;

public class HomeCards extends HAModel {
    /**
     * Key for getItemType; an empty string is passed on to GoodsNavigator.getLayoutCode as it is.
     */
    public String type = "";

    /**
     * 标题
     */
    public String title = "";

    /**
     * 标题背景
     */
    public String title_bg = "";

    /**
     * 副标题
     */
    public String sub_title = "";

    /**
     * 副标题文字颜色
     */
    public String sub_color = "";

    /**
     * 副标题背景色
     */
    public String sub_bg_color = "";

    /**
     * 点击跳转类型
     */
    public String target = "";

    /**
     * 跳转链接
     */
    public String target_val = "";

    /**
     * 卡片背景图片
     */
    public String bg_img = "";

    public String more_text = "";

    public String end_time;

    public List<TargetModel> sub_data;

    public String stats_param;

    /**
     * Not among the fields setHomeCards copies, so parseJson leaves it as it was; the same holds
     * for stats_param.
     */
    public long availableEndTime;

    @Override
    public int getItemType() {
        return GoodsNavigator.getLayoutCode(type);
    }

    /**
     * Copies references, not contents: sub_data ends up as the very list Gson built.
     */
    private void setHomeCards(HomeCards homeCards) {
        this.type = homeCards.type;
        this.title = homeCards.title;
        this.title_bg = homeCards.title_bg;
        this.sub_title = homeCards.sub_title;
        this.sub_color = homeCards.sub_color;
        this.sub_bg_color = homeCards.sub_bg_color;
        this.target = homeCards.target;
        this.target_val = homeCards.target_val;
        this.bg_img = homeCards.bg_img;
        this.more_text = homeCards.more_text;
        this.end_time = homeCards.end_time;
        this.sub_data = homeCards.sub_data;
    }

    @Override
    public void parseJson(JsonObject json) {
        // Runs before the Gson pass, so for the copied fields the Gson values replace whatever the
        // base parse set.
        super.parseJson(json);
        Type type = new HomeCardsTypeToken().getType();
        // A new Gson is built on each call; keys missing from the JSON keep the new instance's
        // defaults, such as "" for title, and those defaults are then copied over.
        HomeCards homeCards = new GsonBuilder()
                .create()
                .fromJson(
                        json.toString(),
                        type
                );
        setHomeCards(homeCards);
    }

    @NonNull
    @Override
    public String toString() {
        return "HomeCards{" +
               "type='" + type + '\'' +
               ", title='" + title + '\'' +
               ", title_bg='" + title_bg + '\'' +
               ", sub_title='" + sub_title + '\'' +
               ", sub_color='" + sub_color + '\'' +
               ", sub_bg_color='" + sub_bg_color + '\'' +
               ", target='" + target + '\'' +
               ", target_val='" + target_val + '\'' +
               ", bg_img='" + bg_img + '\'' +
               ", more_text='" + more_text + '\'' +
               ", end_time=" + end_time +
               ", sub_data=" + sub_data +
               '}';
    }
}
