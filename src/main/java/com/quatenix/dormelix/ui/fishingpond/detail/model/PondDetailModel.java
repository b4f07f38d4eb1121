/*
 * Top-level pond detail response, filled field by field from JSON; @Keep preserves the names for
 * reflective parsing. The nested CommentModel keeps a total count beside its comment list. The
 * nested WeatherConfBean carries a city code and lonlat pair to weather listeners.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.model;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.common.leeview.LeeViewResult;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import model2.FavoriteInfo;

import app.pond.model.PondModel;

@Keep
public class PondDetailModel {

    public FavoriteInfo actionStatus;
    public String pond_id;
    public CommentModel comment;
    public List<TargetModel> moreInfo;
    /**
     * reportErrorinfo and baseinfo stay as untyped Gson JSON trees instead of being mapped to
     * classes.
     */
    public JsonObject reportErrorinfo;
    public LeeViewResult leeView;
    public ShareInfoModel shareInfo;

    public JsonArray baseinfo;
    public PondDetailModelInfoModel mediainfo;
    public WeatherConfBean weatherConf;

    public List<PondModel> nearbyPonds;

    @Keep
    public static class CommentModel {
        /**
         * Held apart from comments, so it does not depend on how many comments the list contains.
         */
        public int total;
        public List<PondCommentModel> comments;
    }

    @Keep
    public static class WeatherConfBean {
        public String city_code;
        public String lonlat;
    }
}
