/*
 * Copies one fish-farm entry from JSON into public string fields plus an integer score. From the
 * "images" array it keeps only the first element, as a string. The parsing runs inside a try
 * block, so a failure part-way keeps the fields that were already set.
 */
package com.quatenix.dormelix.Classes.Common.Mine.MyFishFarm;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyFishFarmListModelItem extends HAModel implements HAModelItem,Serializable {

    public String user_fishing_id;
    public String name;
    public String status;
    public String status_text;
    public String telephone;
    public String price;
    public String address;
    public String desc;
    public String audit_reason;
    public String fishing_id;
    public String longitude;
    public String latitude;
    public String images;
    public String format_time;
    public int score;

    @Override
    public void parseJson(JSONObject jsobObject_) {
        // A null object leaves all fields at their defaults: null strings and a score of 0.
        if (jsobObject_ == null) {
            return;
        }

        try {
            this.user_fishing_id = jsobObject_.optString("user_fishing_id");
            this.name = jsobObject_.optString("name");
            this.status = jsobObject_.optString("status");
            this.telephone = jsobObject_.optString("telephone");
            this.price = jsobObject_.optString("price");
            this.address = jsobObject_.optString("address");
            this.desc = jsobObject_.optString("desc");
            this.audit_reason = jsobObject_.optString("audit_reason");
            this.fishing_id = jsobObject_.optString("fishing_id");
            this.longitude = jsobObject_.optString("longitude");
            this.latitude = jsobObject_.optString("latitude");
            this.status_text = jsobObject_.optString("status_text");
            this.format_time = jsobObject_.optString("format_time");
            // optInt gives 0 when "score" is missing or not numeric.
            this.score = jsobObject_.optInt("score");

            // optJSONArray returns null when "images" is absent or is not an array, and the next
            // line then throws. The catch below leaves images null while the fields above stay
            // filled.
            JSONArray jsImages=jsobObject_.optJSONArray("images");
            // optString(0) gives the empty string for an empty array, so images holds either the
            // first entry as text or "".
            this.images=jsImages.optString(0);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
