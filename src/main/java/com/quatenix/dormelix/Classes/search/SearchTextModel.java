/*
 * A Gson model for a single search text, filled from the JSON "title" key.
 */
package com.quatenix.dormelix.Classes.search;

import com.google.gson.annotations.SerializedName;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class SearchTextModel extends HAModel {

    @SerializedName("title")
    public String textView;
}
