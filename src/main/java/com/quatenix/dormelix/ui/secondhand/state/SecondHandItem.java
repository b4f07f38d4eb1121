/*
 * Holds one post from the user's list of second-hand posts, as Gson parses it in
 * SecondHandListDataSource. The class and its nested classes are all Serializable.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;

import java.io.Serializable;
import java.util.List;

public class SecondHandItem implements Serializable {
    public SecondHandInfo secondHandInfo;
    public List<PlazaImgs> imgs;
    public SecondHandNums nums;
    public PublishShareInfo shareInfo;
    public String is_share;
    public String is_delete;

    public static class SecondHandNums implements Serializable {
        public int total_comment;
    }

    public static class SecondHandInfo implements Serializable {
        public int type;
        public String style;
        public String title;
        public String content;
        public int server_time;
        public int audit_expir_time;
        /**
         * A local deadline in epoch milliseconds. SecondHandListDataSource sets it from
         * audit_expir_time minus server_time when that difference is positive; otherwise the field
         * keeps its parsed or default value.
         */
        public long availableEndTime;
        public String audit_desc;
        public String id;
        public int user_id;
        public int status;
        public String status_text;
        public int create_time;
        public String city_name;
        public String create_time_short;
    }
}
