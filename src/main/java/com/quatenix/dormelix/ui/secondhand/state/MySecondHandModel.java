/*
 * Serializable record for one entry in the user's second-hand list: share info, comment counts,
 * images, the post's details and share and delete flags, all bound by MySecondHandListAdapter.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;

import java.io.Serializable;
import java.util.List;

public class MySecondHandModel implements Serializable {

    public PublishShareInfo shareInfo;
    public NumsModel nums;
    public List<PlazaImgs> imgs;
    public SecondHandInfoModel secondHandInfo;
    /**
     * Both flags are strings, passed as they are to MoreOperateDialog and its hasOperations check.
     */
    public String is_share;
    public String is_delete;

    public static class SecondHandInfoModel implements Serializable {
        public String id;
        public String title;
        /**
         * Passed with imgs to MutiImagesView when the row's image grid is filled.
         */
        public String style;
        public String content;
        public String audit_desc;
        public int audit_expir_time;
        public long availableEndTime;
        public String create_time_short;
        public int create_time;
        public int user_id;
        /**
         * 1 待审核 2 已通过 3 已驳回
         */
        public int status;
        public int type;
        public String status_text;
        public String city_name;
        public int server_time;
    }

    public static class NumsModel implements Serializable {
        public int total_comment;
    }
}
