/*
 * Holds one fishing score entry that parseJson fills from a JSON object.
 */
package com.quatenix.dormelix.Classes.Index.model;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import org.json.JSONObject;

/**
 * 钓鱼评分Model
 */
public class ScoreModel extends HAModel implements HAModelItem {
    /**
     * 综合评分
     */
    public String score;
    /**
     * 类型
     */
    public int type;
    /**
     * 名称
     */
    public String name;
    /**
     * 评分信息
     */
    public String msg;

    /**
     * Missing string keys become "", and a missing or non-numeric type becomes 0, so no field is
     * left null or throws.
     */
    @Override
    public void parseJson(JSONObject json) {
        score = json.optString("score");
        type = json.optInt("type");
        name = json.optString("name");
        msg = json.optString("msg");
    }
}
