/*
 * Holds a skill page payload made of recommended items and categories, both parsed from the object
 * under "data". parseJson fills each list through HttpTaskResult.parseModelList, passing the
 * nested item class for that array. clearList empties both lists. Category items are Serializable;
 * recommendation items are not.
 */
package com.quatenix.dormelix.Classes.Common.SkillListItem;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class SkillModel extends HAModel implements HAModelItem {

    public ArrayList<HAModel> recommendList = new ArrayList<HAModel>();
    public ArrayList<HAModel> catesList =new ArrayList<HAModel>();

    @Override
    public void parseJson(JSONObject jsobObject_) {


        //推荐图片
        HttpTaskResult.parseModelList(jsobObject_.optJSONObject("data").optJSONArray("recommend"), recommendList, SkillModel_Recommend.class.getName());

        HttpTaskResult.parseModelList(jsobObject_.optJSONObject("data").optJSONArray("cates"), catesList, SkillModel_Cates.class.getName());
    }


    /**
     * One recommended entry: obj_type and obj_id are kept as strings alongside its title,
     * thumbnail and url.
     */
    public static class SkillModel_Recommend extends HAModel implements
                                                              HAModelItem {


        public String obj_type;
        public String obj_id;
        public String title;
        public String thumb;
        public String url;
        @Override
        public void parseJson(JSONObject jsobObject_) {
            if (jsobObject_ == null) {
                return;
            }

            //推荐图片
            this.title=jsobObject_.optString("title");
            this.thumb=jsobObject_.optString("thumb");
            this.obj_id=jsobObject_.optString("obj_id");
            this.obj_type=jsobObject_.optString("obj_type");
            this.url=jsobObject_.optString("url");

        }



    }


    /**
     * One category. All six fields, including is_final and order, are stored as strings and are
     * empty when their key is missing.
     */
    public static class SkillModel_Cates extends HAModel implements HAModelItem,Serializable {

        public String cate_id;
        public String name;
        public String short_name;
        public String is_final;
        public String type;
        public String order;



        @Override
        public void parseJson(JSONObject jsobObject_) {
            if (jsobObject_ == null) {
                return;
            }
            this.cate_id=jsobObject_.optString("cate_id");
            this.name=jsobObject_.optString("name");
            this.short_name=jsobObject_.optString("short_name");
            this.is_final=jsobObject_.optString("is_final");
            this.type=jsobObject_.optString("type");
            this.order=jsobObject_.optString("order");

        }
    }

    /**
     * Empties both lists in place, so any references held elsewhere see the cleared lists too.
     */
    public void clearList() {
        if (catesList != null) {
            catesList.clear();
        }
        if (recommendList != null) {
            recommendList.clear();
        }
    }
}
