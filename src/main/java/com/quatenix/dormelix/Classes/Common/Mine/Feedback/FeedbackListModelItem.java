/*
 * Copies one feedback record from a JSON object into public string fields, with one key per field.
 */
package com.quatenix.dormelix.Classes.Common.Mine.Feedback;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import org.json.JSONObject;

public class FeedbackListModelItem extends HAModel implements HAModelItem {

    public String feedback_id;
    public String content;
    public String status;
    public String status_text;
    public String reply;
    public String create_time;
    public String create_time_text;

    @Override
    public void parseJson(JSONObject jsobObject_) {
        if (jsobObject_ == null) {
            return;
        }
        this.feedback_id = jsobObject_.optString("feedback_id");
        this.content = jsobObject_.optString("content");
        // status and status_text are read as separate keys, and neither is derived from the other
        // here.
        this.status = jsobObject_.optString("status");
        this.reply = jsobObject_.optString("reply");
        this.create_time = jsobObject_.optString("create_time");
        this.create_time_text = jsobObject_.optString("create_time_text");
        this.status_text = jsobObject_.optString("status_text");
    }

}
