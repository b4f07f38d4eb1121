/*
 * Parses a skill index in three levels from JSON: a flat list of categories, and a list of wiki
 * categories that each hold their own list of wiki detail entries. Each array is passed to
 * HttpTaskResult.parseModelList together with the class name of the nested item type for that
 * array. The lists are created at construction and are filled by parsing, never replaced.
 */
package com.quatenix.dormelix.Classes.Common.SkillListItem;

import android.util.Log;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class SkillBasicModel extends HAModel implements HAModelItem {

    /**
     * Receives the entries of the "cates" array as SkillBasicModel_Cates items.
     */
    public ArrayList<HAModel> cateList = new ArrayList<HAModel>();
    /**
     * Receives the entries of the "wikiCates" array as SkillBasicModel_WikiCates items, each
     * carrying its own detail list.
     */
    public ArrayList<HAModel> wikiCateList =new ArrayList<HAModel>();

    @Override
    public void parseJson(JSONObject jsobObject_) {
        // A null object leaves the lists as they are; a missing "cates" is logged as null.
        if (jsobObject_ == null) {
            return;
        }
        // Writes the raw "cates" array to the error log on every parse.
        Log.e("TAG","--parseJson="+jsobObject_.optJSONArray("cates"));

        HttpTaskResult.parseModelList(jsobObject_.optJSONArray("cates"), cateList, SkillBasicModel_Cates.class.getName());
        HttpTaskResult.parseModelList(jsobObject_.optJSONArray("wikiCates"),
                wikiCateList, SkillBasicModel_WikiCates.class.getName());
    }


    /**
     * One flat category, holding only an id and a name; both are empty strings when their keys are
     * missing.
     */
    public static class SkillBasicModel_Cates extends HAModel implements HAModelItem {
        public String cate_id;
        public String name;
        @Override
        public void parseJson(JSONObject jsobObject_) {
            if (jsobObject_ == null) {
                return;
            }

            this.cate_id = jsobObject_.optString("cate_id");
            this.name = jsobObject_.optString("name");

        }

            }

    public static class  SkillBasicModel_WikiCates extends HAModel
                                                         implements HAModelItem {

        public String cate_id;
        public String name;

        /**
         * Filled from this category's "list" array with SkillBasicModel_WikiDetail items, which
         * form the third level of the index.
         */
        public  ArrayList<HAModel> wikiDetailList=new ArrayList<HAModel>();

        @Override
        public void parseJson(JSONObject jsobObject_) {
            if (jsobObject_ == null) {
                return;
            }
            this.cate_id=jsobObject_.optString("cate_id");
            this.name=jsobObject_.optString("name");

            // 技巧教程下的子内容列表
            HttpTaskResult.parseModelList(jsobObject_.optJSONArray("list"),
                    wikiDetailList, SkillBasicModel_WikiDetail.class.getName());
        }

        public static class SkillBasicModel_WikiDetail extends HAModel implements HAModelItem {

            public String id;// 内容的ID
            public String title;// 标题
            public String short_title;// 短标题
            public String desc;// 介绍
            public String thumb;// 小图
            public String alias;// 别名
            public String create_time;// 时间戳
            public String total_click;// 访问次数
            public String total_up;// 点赞数
            /**
             * Read with optInt, so a missing or non-numeric "type" becomes 0, while the string
             * fields become empty strings.
             */
            public int type;// 阅读方式
            public String url;// 外部链接地址

            @Override
            public void parseJson(JSONObject jsonObject_) {

                // With a null object every field keeps its default: null strings and a type of 0.
                if (jsonObject_ != null){
                    this.id=jsonObject_.optString("id");
                    this.title=jsonObject_.optString("title");
                    this.short_title=jsonObject_.optString("short_title");
                    this.desc=jsonObject_.optString("desc");
                    this.thumb=jsonObject_.optString("thumb");
                    this.alias=jsonObject_.optString("alias");
                    this.create_time=jsonObject_.optString("create_time");
                    this.total_click=jsonObject_.optString("total_click");
                    this.total_up=jsonObject_.optString("total_up");
                    this.type=jsonObject_.optInt("type");
                    this.url=jsonObject_.optString("url");

                }

            }
        }

    }

}
